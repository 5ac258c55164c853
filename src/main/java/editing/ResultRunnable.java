/*
 * Runnable that delivers an edit's outcome to its listener; it reads the task from the holder when
 * it runs, so the listener set at that moment is the one called.
 */
package editing;

import app.render.MultiTypeHolder;

/**
 * Tells an edit's listener that it ended: outcome 0 is success, 1 failure. The holder's third
 * slot is the edit task.
 */
public final class ResultRunnable implements Runnable {
    public final MultiTypeHolder holder;
    public final int outcome;

    public ResultRunnable(MultiTypeHolder holder, int outcome) {
        this.holder = holder;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        EditTask task = (EditTask) this.holder.third;
        // With no listener set, the outcome is dropped without any report.
        if (task.listener == null) {
            return;
        }
        // Any outcome other than 0, not only 1, is reported as a failure.
        if (this.outcome == 0) {
            task.listener.onSuccess();
        } else {
            task.listener.onFailure();
        }
    }
}
