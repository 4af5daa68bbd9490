package app.crypto.support;

import android.os.HandlerThread;
import android.os.Process;

/** Winds down a shared HandlerThread that is about to quit: it drops to background priority. */
public class ThreadStopper {
    public static void stop(HandlerThread thread) {
        // getThreadId is -1 until the thread runs; then nothing is changed.
        if (thread != null && thread.getThreadId() != -1) {
            Process.setThreadPriority(thread.getThreadId(), Process.THREAD_PRIORITY_BACKGROUND);
        }
    }
}
