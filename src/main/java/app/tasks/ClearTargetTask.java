/*
 * Sets the PublishState's lastState to null in the background, so the next VisibleStateTask
 * compares against null, then finishes through the inherited onPostExecute.
 */
package app.tasks;

import walker.PublishState;

public final class ClearTargetTask extends ManagedAsyncTask {
    public ClearTargetTask(TaskTarget taskTarget) {
        super(taskTarget);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        ((PublishState) this.params).lastState = null;
        return null;
    }

}
