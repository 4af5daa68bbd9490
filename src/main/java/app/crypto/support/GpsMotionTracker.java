/*
 * Judges GPS fixes held in recentFixes: isGenuineFix prunes the list and rejects a high-accuracy
 * fix that repeats earlier positions too often, while isStationary derives average reported speed
 * and distance per second from the same list. isGenuineFix only reads and trims recentFixes and
 * does not append the new fix, and recentEvents and lastState are only read here. Both methods
 * change shared public state without any locking.
 */
package app.crypto.support;

import android.location.Location;

import java.util.LinkedList;
import java.util.Objects;

public class GpsMotionTracker {
    public static GpsMotionTracker INSTANCE = new GpsMotionTracker();
    public LinkedList<TimedFix> recentFixes = new LinkedList();

    public LinkedList<Event> recentEvents = new LinkedList();
    public class Event {
        public long timeMillis;
    }

    /**
     * Only the value 1 matters to isStationary; the initial -1 counts as not 1.
     */
    public int lastState = -1;
  
    public final boolean isGenuineFix(TimedFix fix) {
        // Keep at most ten recent fixes
        while (this.recentFixes.size() > 9) {
            this.recentFixes.remove(0);
        }

        // Drop old fixes that are both older than 180 s and farther than 500 away
        while (this.recentFixes.size() > 0) {
            TimedFix oldest = (TimedFix)this.recentFixes.getFirst();
            long elapsed = fix.timeMillis - oldest.timeMillis;
            double distance = GeoUtil.distance(oldest.location.getLatitude(), oldest.location.getLongitude(), fix.location.getLatitude(), fix.location.getLongitude());
            // Pruning stops at the first stored fix that is recent or close, so a fix is dropped
            // only when both limits are exceeded, and later fixes are not examined once one is
            // kept.
            if (elapsed <= 180000L || !(distance > (double)500.0F)) {
                break;
            }
            this.recentFixes.remove(0);
        }

        int index = this.recentFixes.size();

        if (index >= 5) {
            // Compares the new fix with indices size-2 down to 0, skipping the newest stored fix;
            // with 6 stored fixes that is five comparisons, indices 4 to 0.
            index -= 2;

            int sameCount;
            boolean moved;
            Location current;
            for(sameCount = 0; index >= 0; --index) {
                current = fix.location;
                Location previous = ((TimedFix)this.recentFixes.get(index)).location;

                // Location differences
                moved = current.getLatitude() != (double)0.0F && current.getLongitude() != (double)0.0F && (Math.abs(current.getLatitude() - previous.getLatitude()) >= 1.0E-7 || Math.abs(current.getLongitude() - previous.getLongitude()) >= 1.0E-7);

                // A fix whose latitude or longitude is exactly 0 always counts as not moved;
                // otherwise a change of at least 1e-7 degrees in either coordinate counts as
                // movement.
                if (!moved) {
                    ++sameCount;
                }
            }

            // The same position repeated at least 4 times with high accuracy is treated as fake
            if (sameCount >= 4 && fix.location.getAccuracy() < 20.0F) {
                // Accuracy below 20 is required too, so a repeated but imprecise position is still
                // accepted.
                AppLog.d("TxGpsMotionStat", "4 times same! fake");
                return false;
            }
        }

        return true;
    }

    public double[] motionStats = new double[]{0, 0};

    public final boolean isStationary() {
        long ATHRESHOLD = 5000; // elapsed time threshold in milliseconds
        // With no recorded events this returns stationary at once and leaves motionStats as the
        // previous call set them.
        if (this.recentEvents.isEmpty()) return true;

        this.motionStats[0] = 0;
        this.motionStats[1] = 0;

        if (this.recentFixes.size() >= 2) {

            double totalDistance = 0;
            double rawSpeed = 0;

            long totalTime = 0;
            int diffs = this.recentFixes.size() - 1;

            // Each adjacent pair adds its separation and time gap; speeds of fixes 0 to size-2 are
            // summed here and the last fix's speed is added after, so every fix's speed is
            // averaged.
            for (int i = 1; i <= diffs; ++i) {
                TimedFix fix1 = this.recentFixes.get(i);
                TimedFix fix2 = this.recentFixes.get(i - 1);
                double dist = GeoUtil.distance(fix2.location.getLatitude(), fix2.location.getLongitude(), fix1.location.getLatitude(), fix1.location.getLongitude());
                totalDistance += dist;
                totalTime += fix1.timeMillis - fix2.timeMillis;
                rawSpeed += (double) fix2.location.getSpeed();
            }
            double totalSpeed = rawSpeed +  this.recentFixes.getLast().location.getSpeed();

            // If all timestamps coincide both stats stay 0. Example: 3 fixes with speeds 4, 6 and
            // 8 covering 30 distance units in 5000 ms give motionStats {6.0, 6.0}.
            if (totalTime > 0) {
                this.motionStats[0] = totalSpeed / this.recentFixes.size();
                this.motionStats[1] = totalDistance / (double) totalTime * 1000.0;
            }
        }


        // Conditions for we are stationary
        // the elapsed time reaches the threshold
        Objects.requireNonNull(this.recentEvents.getLast());
        boolean cond1 = System.currentTimeMillis() - this.recentEvents.getLast().timeMillis >= ATHRESHOLD;

        // the last recorded state is not 1
        boolean cond2 = this.lastState != 1;

        // the average speed is greater than 5
        boolean cond3 = this.motionStats[0] > (double) 5.0F;

        // the distance per second is greater than 5
        boolean cond4 = this.motionStats[1] > (double) 5.0F;

        // True when 5 s have passed since the last event or lastState isn't 1; otherwise only when
        // neither average speed nor distance per second exceeds 5. Example: lastState 1, last
        // event 2 s ago, average speed 6 gives false.
        return (cond1 || cond2) || !cond3 && !cond4;

    }
}
