// Stand-in for the Tencent location SDK's TencentLocation (a location fix). Latitude, longitude, time,
// altitude, accuracy, provider, bearing and speed come from the device's fix; the rest read empty or 0.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();
    double getLongitude();
    long getTime();
    double getAltitude();
    float getAccuracy();
    String getProvider();
    float getBearing();
    float getSpeed();
    /**
     * From here on each getter returns a fixed empty value, so the place, address, indoor and
     * mock-location data that the SDK reports for a fix never appear here.
     */
    default String getSourceProvider() { return ""; }
    default int getIndoorLocationType() { return 0; }
    default String getName() { return ""; }
    default String getAddress() { return ""; }
    default String getProvince() { return ""; }
    default String getCity() { return ""; }
    default String getCityCode() { return ""; }
    default String getCityPhoneCode() { return ""; }
    default String getadCode() { return ""; }
    default String getNation() { return ""; }
    default int getNationCode() { return 0; }
    default String getDistrict() { return ""; }
    default String getVillage() { return ""; }
    default String getTown() { return ""; }
    default String getStreet() { return ""; }
    default String getStreetNo() { return ""; }
    default Bundle getExtra() { return new Bundle(); }
    default int getCoordinateType() { return 0; }
    default int isMockGps() { return 0; }
    default List<TencentPoi> getPoiList() { return Collections.emptyList(); }
    default int getGPSRssi() { return 0; }
    default String getIndoorBuildingId() { return ""; }
    default String getIndoorBuildingFloor() { return ""; }
    default int getAreaStat() { return 0; }
    default float getFakeProbability() { return 0f; }
    default int getFakeReason() { return 0; }
    default double getDirection() { return 0.0; }
    default long getElapsedRealtime() { return 0L; }
}
