/*
 * Dispatches clicks in the rename dialog to its static cancel, confirm or close handler. The
 * handler is chosen by an integer that is fixed when the listener is built.
 */
package app.ui;

import android.view.View;

import com.stark.ve.audio.AudioRenameDialog;

public final class AudioRenameClickListener implements View.OnClickListener {
    /**
     * 0 means cancel and 1 confirm; every other value, including negatives, closes the dialog.
     */
    public final int clickAction;
    public final AudioRenameDialog dialog;

    public AudioRenameClickListener(AudioRenameDialog audioRenameDialog, int i) {
        this.clickAction = i;
        this.dialog = audioRenameDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.clickAction) {
            case 0:
                AudioRenameDialog.onCancelClick(this.dialog, v);
                return;
            case 1:
                AudioRenameDialog.onConfirmClick(this.dialog, v);
                return;
            default:
                AudioRenameDialog.onCloseClick(this.dialog, v);
                return;
        }
    }
}
