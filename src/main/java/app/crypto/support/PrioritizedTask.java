package app.crypto.support;

/** A task of TaskDispatcher's queue; tasks run in the order of their sequence numbers. */
public abstract class PrioritizedTask implements Runnable, Comparable<PrioritizedTask> {
    public long sequence;
    public long enqueueTime;

    @Override
    public int compareTo(PrioritizedTask other) {
        // Lower sequence runs first; equal numbers have no fixed order.
        return Long.compare(sequence, other.sequence);
    }
}
