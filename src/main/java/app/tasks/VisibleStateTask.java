/*
 * Compares the task's JSON with the last one stored in the PublishState and, if it differs, stores
 * and serialises it in the background. On the main thread, each listed session that is not newer
 * than the task is marked visible and sent the string, and then the queue is advanced.
 */
package app.tasks;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import jsonutil.JsonCompare;
import session.AdSession;
import state.SessionState;
import tracking.ScriptBridge;
import tracking.SessionRegistry;
import walker.PublishState;

/**
 * Publishes a changed JSON state and marks the matching ad sessions as visible
 */
public final class VisibleStateTask extends TimedAdTask {
    public VisibleStateTask(
            TaskTarget taskTarget, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(taskTarget, sessionIds, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // When JsonCompare.equal reports a match, returning null makes onFinished skip every
        // session update.
        if (JsonCompare.equal(this.json, ((PublishState) this.params).lastState)) {
            return null;
        }

        ((PublishState) this.params).lastState = this.json;

        // lastState is updated before the string is sent, so a following VisibleStateTask with
        // equal JSON returns null.
        return this.json.toString();
    }

    @Override
    public final void onFinished(
            String str) {
        // TextUtils.isEmpty is true for null, which covers the unchanged-state case from
        // doInBackground.
        if (!TextUtils.isEmpty(str)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (AdSession session : registry.sessions()) {
                    if (this.sessionIds.contains(session.id)) {
                        SessionState sessionState = session.state;
                        if (this.timestamp >= sessionState.timestamp) {
                            // Unlike HiddenStateTask, the state and the script call are applied
                            // even when the session is already visible.
                            sessionState.adState = SessionState.AdState.AD_STATE_VISIBLE;
                            ScriptBridge.INSTANCE.invoke(sessionState.target(), "setNativeViewHierarchy", str);
                        }
                    }
                }
            }
        }

        // The queue advances whether or not anything was published.
        QueueListener queueListener = owner;
        if (queueListener != null) {
            TaskQueue queue = (TaskQueue) queueListener;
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
