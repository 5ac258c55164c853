/*
 * Reacts to a playback error by showing a short toast and marking the activity as no longer
 * playing.
 */
package app.ui;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayerActivity activity;

    public AudioErrorListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        ToastUtils.showShort("播放出错");
        this.activity.playStateChange(false);
        // Returning false tells MediaPlayer the error was not handled, which makes it call any
        // registered completion listener afterwards.
        return false;
    }
}
