// Stand-in for the Tencent location SDK's TencentLocationManager. Location is a device: the fix comes from
// the framework LocationManager of the application context (GPS provider), so a test sets it with
// Robolectric's shadowOf(locationManager).simulateLocation(location) (or setLastKnownLocation). A request
// is answered with the last known fix, posted on the given looper; with none yet, with the next fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private final LocationManager locationManager;

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    /** The stand-in sends nothing anywhere, so the consent changes nothing here. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    public void setDeviceID(Context context, String deviceId) {
    }

    public void requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new Handler(looper).post(() -> listener.onLocationChanged(new Fix(last), TencentLocation.ERROR_OK, "OK"));
        } else {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                    fix -> listener.onLocationChanged(new Fix(fix), TencentLocation.ERROR_OK, "OK"), looper);
        }
    }

    /** A framework fix seen as a TencentLocation. */
    private static final class Fix extends Location implements TencentLocation {
        Fix(Location location) {
            super(location);
        }
    }
}
