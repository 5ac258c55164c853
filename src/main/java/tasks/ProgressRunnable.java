/*
 * Posted with a whole percent and a holder; when it runs, it turns the percent into a fraction and
 * hands it to the edit task's listener.
 */
package tasks;

import app.render.MultiTypeHolder;
import editing.EditTask;

/**
 * Tells an edit's listener how far it got, in whole percent. The holder's third slot is the edit
 * task; kind says which task posted it (8 for the video editor).
 */
public final class ProgressRunnable implements Runnable {
    public final int percent;
    public final int kind;
    public final MultiTypeHolder holder;

    public ProgressRunnable(int percent, int kind, MultiTypeHolder holder) {
        this.percent = percent;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        EditTask task = (EditTask) this.holder.third;
        // A task with no listener is skipped; the holder's third slot must hold an EditTask or the
        // cast throws.
        if (task.listener != null) {
            // The division gives a fraction, so 45 becomes 0.45F.
            task.listener.onProgress(this.percent / 100.0F);
        }
    }
}
