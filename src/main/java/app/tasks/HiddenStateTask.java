/*
 * Turns the JSON into a string off the main thread, then marks each listed session as not visible
 * and sends it that string, once per change. When done it releases its TaskQueue so the next task
 * can start.
 */
package app.tasks;

import java.util.HashSet;

import org.json.JSONObject;

import session.AdSession;
import state.SessionState;
import tracking.ScriptBridge;
import tracking.SessionRegistry;

/**
 * Marks the matching ad sessions as not visible and sends them the view hierarchy
 */
public final class HiddenStateTask extends TimedAdTask {
    public HiddenStateTask(
            TaskTarget taskTarget, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(taskTarget, sessionIds, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // This runs on a worker thread, and the string comes back through onPostExecute to
        // onFinished.
        return this.json.toString();
    }

    @Override
    public final void onFinished(
            String js) {
        SessionRegistry registry = SessionRegistry.instance;
        // With no registry instance no session is touched, but the queue is still advanced below.
        if (registry != null) {
            for (AdSession session : registry.sessions()) {
                if (this.sessionIds.contains(session.id)) {
                    SessionState sessionState = session.state;
                    // Sessions whose state is newer than this task's timestamp are skipped, while
                    // equal timestamps still count.
                    if (this.timestamp >= sessionState.timestamp) {
                        SessionState.AdState notVisible = SessionState.AdState.AD_STATE_NOTVISIBLE;
                        // Sessions that are already not visible get neither a state change nor a
                        // script call.
                        if (sessionState.adState != notVisible) {
                            sessionState.adState = notVisible;
                            ScriptBridge.INSTANCE.invoke(sessionState.target(), "setNativeViewHierarchy", js);
                        }
                    }
                }
            }
        }

        QueueListener queueListener = owner;
        if (queueListener != null) {
            TaskQueue queue = (TaskQueue) queueListener;
            // Clearing running before startNext lets the queue start the next pending task, or go
            // idle when none is left.
            queue.running = null;
            queue.startNext();
        }
    }

    @Override
    public final void onPostExecute(
            Object o) {
        onFinished((String) o);
    }
}
