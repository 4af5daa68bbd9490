package app.crypto.support;

import android.os.HandlerThread;
import android.os.Process;

import util.ArrayMath;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shares named HandlerThreads with a reference count. A thread quits only when its last holder
 * releases it.
 */
public class HandlerThreadPool {
    public static ConcurrentHashMap<String, HandlerThread> threads = new ConcurrentHashMap();
    public static ConcurrentHashMap<String, Integer> refCounts = new ConcurrentHashMap();
    public static ConcurrentHashMap<String, Long> expireTimes = new ConcurrentHashMap();

    public static synchronized HandlerThread acquireThread(String name, int priority) {
        HandlerThread thread = threads.get(name);
        if (thread == null) {
            thread = new HandlerThread(name, priority);
            thread.start();
            threads.put(name, thread);

            // refcount is an int next to each thread
            refCounts.put(name, 1);
        } else {
            // Extra acquires ignore the priority argument; the first caller's priority stays.
            refCounts.put(name, refCounts.get(name) + 1);
        }

        return thread;
    }

    @Deprecated
    public static synchronized void postTask(Runnable task) {
        PrioritizedTask pTask = new WrappedRunnable(task);
        pTask.sequence = TaskDispatcher.sequence.getAndIncrement();
        pTask.enqueueTime = System.currentTimeMillis();
        TaskDispatcher.executor.execute(pTask);
    }

    /**
     * expiry is a delay in ms for the final release, but earlier releases store it as an absolute
     * deadline in expireTimes.
     */
    public static synchronized void releaseThread(String name, long expiry) {
        // no record of such thread
        if (!refCounts.containsKey(name)) return;

        int count = refCounts.get(name) - 1;

        if (count == 0) {
            refCounts.remove(name);

            ThreadStopper.stop(threads.get(name));

            if (expireTimes.containsKey(name)) {
                // gather remaining time from when thread was
                // requested to be released (previously demanded timeout)
                long currentTimeout = expireTimes.remove(name) - System.currentTimeMillis();

                // pick the larger timeout
                expiry = Math.max(expiry, currentTimeout);
            }

            // quit the thread after the delay
            HandlerThread thread = threads.remove(name);
            ArrayMath.quitWithDelay(thread, null, expiry, false);
        } else {
            refCounts.put(name, count);

            // demand that thread expires after this many millis
            if (expiry != 0) {

                long highWatermark = expireTimes.containsKey(name) ? expireTimes.get(name) : 0L;

                // whoever demands the longer expiry takes it
                expiry = Math.max(System.currentTimeMillis() + expiry,
                        highWatermark);

                expireTimes.put(name, expiry);
            }
        }
    }

    public static synchronized HandlerThread getThread(String name) {
        return acquireThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }
}
