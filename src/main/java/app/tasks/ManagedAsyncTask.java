package app.tasks;

import android.os.AsyncTask;

/**
 * Abstract AsyncTask supporting a completion callback,
 * self-completion within its task queue and a target parameter
 */
public abstract class ManagedAsyncTask extends AsyncTask {
    /**
     * The queue that runs the task and continues with the next one when it finishes
     */
    public interface QueueListener {
    }

    /**
     * A parameter which the task may operate over
     */
    public interface TaskTarget {
    }

    /**
     * Managed task queue
     */
    public QueueListener owner;

    /**
     * @see TaskTarget
     */
    public final TaskTarget params;

    public ManagedAsyncTask(
            TaskTarget taskTarget) {
        this.params = taskTarget;
    }

    /**
     * Feeds the background result, which must be a String or null, to onFinished.
     */
    @Override
    public void onPostExecute(
            Object o) {
        onFinished((String) o);
    }

    /**
     * Callback which receives the output of the task
     *
     * @param s
     *            String
     */
    public void onFinished(String s) {
        // Clearing running before startNext lets the queue move on; without it the queue stalls
        // after the first task. Assumes the owner is a TaskQueue.
        QueueListener listener = this.owner;
        if (listener != null) {
            TaskQueue queue = (TaskQueue) listener;
            queue.running = null;
            queue.startNext();
        }
    }
}
