/*
 * Relays the progress, failure and success of a video processing job to MusicExtractActivity's
 * dialog, toasts and next steps. The mode given at construction picks the branch in every
 * callback. Mode 0 uses the edit strings and passes a successful output path to onConvertSuccess.
 * Any other mode uses the extract strings, closes the dialog and schedules a DelayedFileTask with
 * the path.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import videoedit.VideoProcessListener;
import task.DelayedFileTask;

public final class MusicExtractCallback implements VideoProcessListener {
    /**
     * Only 0 selects the edit branch; every other value, negative or positive, takes the extract
     * branch in all three callbacks.
     */
    public final int mode;

    public MusicExtractCallback(MusicExtractActivity musicExtractActivity, int mode) {
        this.mode = mode;
        this.activity = musicExtractActivity;
    }

    public final MusicExtractActivity activity;

    @Override
    public final void onFailure() {
        switch (this.mode) {
            case 0:
                MusicExtractActivity musicExtractActivity = this.activity;
                musicExtractActivity.dismissDialog();
                ToastUtils.showShort(R.string.edit_failed);
                return;
            default:
                MusicExtractActivity musicExtractActivity2 = this.activity;
                musicExtractActivity2.dismissDialog();
                ToastUtils.showShort(R.string.extract_failed);
                return;
        }
    }

    @Override
    public final void onProgress(int progress) {
        switch (this.mode) {
            case 0:
                MusicExtractActivity musicExtractActivity = this.activity;
                // The percentage is appended to the localized label, so a progress of 42 shows the
                // edit label followed by 42%; showDialog is called again with new text on each
                // update.
                musicExtractActivity.showDialog(musicExtractActivity.getString(R.string.edit_progress) + progress + "%");
                return;
            default:
                MusicExtractActivity musicExtractActivity2 = this.activity;
                musicExtractActivity2.showDialog(musicExtractActivity2.getString(R.string.extract_progress) + progress + "%");
                return;
        }
    }

    @Override
    public final void onSuccess(String path) {
        switch (this.mode) {
            case 0:
                // In edit mode the dialog is not closed here, unlike the other branch, so
                // onConvertSuccess receives it still open.
                MusicExtractActivity.onConvertSuccess(this.activity, path);
                return;
            default:
                MusicExtractActivity musicExtractActivity = this.activity;
                musicExtractActivity.dismissDialog();
                // The dialog closes first. The task is built from 6, this callback and the output
                // path, and runs after 500 ms on the looper of the thread that created the
                // Handler.
                new Handler().postDelayed(new DelayedFileTask(6, this, path), 500L);
                return;
        }
    }
}
