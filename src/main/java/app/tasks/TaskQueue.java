/*
 * Queues ManagedAsyncTasks and runs at most one at a time on a one-thread executor. Each task's
 * onFinished clears running and calls startNext to begin the following one.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A managed task queue which runs its tasks one after another on a single thread
 */
public final class TaskQueue implements ManagedAsyncTask.QueueListener {
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());

    public final ArrayDeque<ManagedAsyncTask> pending = new ArrayDeque<>();

    /**
     * @see ManagedAsyncTask#onFinished
     */
    public ManagedAsyncTask running = null;

    public final void enqueue(
            ManagedAsyncTask asyncTask) {
        // Setting owner lets the task's onFinished hand control back to this queue.
        asyncTask.owner = this;
        this.pending.add(asyncTask);
        // A null running means no task is in flight, so the new task starts at once; otherwise it
        // waits for the current one to finish.
        if (this.running == null) {
            startNext();
        }
    }

    public final void startNext() {
        // poll gives null on an empty deque, which leaves running null and the queue idle.
        ManagedAsyncTask next = pending.poll();
        running = next;
        if (next != null) {
            next.executeOnExecutor(executor);
        }
    }
}
