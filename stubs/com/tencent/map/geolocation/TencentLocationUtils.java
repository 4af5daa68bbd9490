// Stand-in for the Tencent location SDK's TencentLocationUtils: great-circle distance (haversine, mean
// Earth radius 6371008.8 m).
package com.tencent.map.geolocation;

public class TencentLocationUtils {
    /** Distance in metres between two fixes along the Earth's surface. */
    public static double distanceBetween(TencentLocation a, TencentLocation b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
