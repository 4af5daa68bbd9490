package app.crypto.support;

import android.location.Location;

/** A location fix and the time it was taken. */
public class TimedFix {
    public final Location location;
    public final long timeMillis;

    public TimedFix(Location location, long timeMillis) {
        this.location = location;
        // Both are kept as given; location may be null.
        this.timeMillis = timeMillis;
    }
}
