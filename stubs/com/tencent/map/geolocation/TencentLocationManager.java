// Stand-in for the Tencent location SDK's TencentLocationManager. Location is a device: the fix comes from
// the framework LocationManager of the application context (GPS provider), so a test sets it with
// Robolectric's shadowOf(locationManager).simulateLocation(location) (or setLastKnownLocation). A request
// is answered with the last known fix, posted on the given looper; with none yet, with the next fix.
// removeUpdates drops the listener's unanswered requests.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private final LocationManager locationManager;
    /** Unanswered requests under their listener; the timer of a screen may ask from its own thread. */
    private final Map<TencentLocationListener, List<LocationListener>> pending = new HashMap<>();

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
        LocationListener answer = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                synchronized (pending) {
                    List<LocationListener> waiting = pending.get(listener);
                    if (waiting == null || !waiting.remove(this)) return;
                }
                listener.onLocationChanged(new Fix(fix), TencentLocation.ERROR_OK, "OK");
            }
        };
        synchronized (pending) {
            pending.computeIfAbsent(listener, key -> new ArrayList<>()).add(answer);
        }
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new Handler(looper).post(() -> answer.onLocationChanged(last));
        } else {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, answer, looper);
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        List<LocationListener> waiting;
        synchronized (pending) {
            waiting = pending.remove(listener);
        }
        if (waiting != null) {
            for (LocationListener answer : waiting) {
                locationManager.removeUpdates(answer);
            }
        }
    }

    /** A framework fix seen as a TencentLocation. */
    private static final class Fix extends Location implements TencentLocation {
        Fix(Location location) {
            super(location);
        }
    }
}
