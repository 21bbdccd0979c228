package walker;

import org.json.JSONObject;

import app.tasks.ManagedAsyncTask;

/**
 * The target of the state tasks: remembers the last JSON state published to the sessions.
 */
public final class PublishState implements ManagedAsyncTask.TaskTarget {
    /**
     * Each new visible state is compared with this; a ClearTargetTask makes the next one publish.
     */
    public JSONObject lastState;
}
