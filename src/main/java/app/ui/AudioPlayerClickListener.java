/*
 * Routes clicks from the audio player screen to one of the activity's static handlers. An integer
 * fixed at construction picks the handler, so one class can serve several buttons.
 */
package app.ui;

import android.view.View;

import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioPlayerClickListener implements View.OnClickListener {
    /**
     * 0 selects back, 1 play and 2 rename; any other value, negatives included, falls through to
     * save.
     */
    public final int clickAction;
    public final AudioPlayerActivity activity;

    public AudioPlayerClickListener(AudioPlayerActivity audioPlayerActivity, int i) {
        this.clickAction = i;
        this.activity = audioPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.clickAction) {
            case 0:
                AudioPlayerActivity.onBackClick(this.activity, v);
                return;
            case 1:
                AudioPlayerActivity.onPlayClick(this.activity, v);
                return;
            case 2:
                AudioPlayerActivity.onRenameClick(this.activity, v);
                return;
            default:
                AudioPlayerActivity.onSaveClick(this.activity, v);
                return;
        }
    }
}
