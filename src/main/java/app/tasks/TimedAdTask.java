package app.tasks;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A task carrying a JSON state for a set of ad sessions, stamped with a time;
 * sessions whose state is newer than that time are left alone
 */
public abstract class TimedAdTask extends ManagedAsyncTask {
    public final HashSet<String> sessionIds;

    public final JSONObject json;

    public final long timestamp;

    /**
     * Copies the set so later changes by the caller don't alter which sessions this task touches.
     */
    public TimedAdTask(TaskTarget taskTarget,
            HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(taskTarget);
        this.sessionIds = new HashSet(sessionIds);
        this.json = json;
        this.timestamp = timestamp;
    }
}
