/*
 * Copies the activity's audio file to public storage and reports the outcome. doBackground builds
 * the target file name and emits the Uri returned by the copy, and accept receives that value.
 * accept then dismisses the progress dialog, shows a toast, sets the activity result and finishes
 * the screen.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class AudioSaveCallback implements RxUtil.Callback {
    public final AudioPlayerActivity activity;

    public AudioSaveCallback(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        this.activity.dismissDialog();
        // A null Uri means the copy failed; only a non-null Uri is handed back as RESULT_OK (-1)
        // under the ret_uri extra.
        if (uri != null) {
            ToastUtils.showShort(R.string.audio_saved);
            Intent intent = new Intent();
            intent.putExtra("ret_uri", uri);
            this.activity.setResult(-1, intent);
        } else {
            ToastUtils.showShort(R.string.audio_save_failed);
        }
        // The activity finishes on success and on failure alike.
        this.activity.finish();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        AudioPlayerActivity audioPlayerActivity = this.activity;
        // With no name chosen, the source file's base name is reused, so /x/clip.mp3 yields clip.
        if (TextUtils.isEmpty(audioPlayerActivity.mNewName)) {
            audioPlayerActivity.mNewName = FileUtils.getFileNameNoExtension(audioPlayerActivity.mAudioPath);
        }
        // The source extension is appended to mNewName itself, turning clip into clip.mp3 before
        // the copy.
        audioPlayerActivity.mNewName += "." + FileUtils.getFileExtension(audioPlayerActivity.mAudioPath);
        observableEmitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(audioPlayerActivity, audioPlayerActivity.mAudioPath, audioPlayerActivity.mNewName));
    }
}
