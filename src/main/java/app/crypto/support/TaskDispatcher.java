/*
 * Shares one sequence counter and a single-thread executor. Its priority queue hands out waiting
 * tasks lowest sequence first, following PrioritizedTask.compareTo.
 */
package app.crypto.support;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** One background thread that runs PrioritizedTasks by sequence number. */
public class TaskDispatcher {
    public static final AtomicLong sequence = new AtomicLong();
    public static final Executor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>());
}
