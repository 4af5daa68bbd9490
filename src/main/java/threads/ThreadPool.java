package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared background pool for reports and other work that must not block the caller. */
public class ThreadPool {
    /**
     * Four daemon threads, all named report-pool. Further tasks wait in the pool's unbounded
     * queue, and pending work does not keep the process alive.
     */
    public static final Executor executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "report-pool");
        t.setDaemon(true);
        return t;
    });
}
