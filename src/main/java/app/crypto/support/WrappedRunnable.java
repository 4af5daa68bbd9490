package app.crypto.support;

/** A plain Runnable queued as a PrioritizedTask. */
public class WrappedRunnable extends PrioritizedTask {
    public final Runnable task;

    public WrappedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // sequence stays 0 unless set before queuing, tying with other unset tasks.
        task.run();
    }
}
