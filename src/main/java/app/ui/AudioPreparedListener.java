/*
 * Starts playback as soon as the MediaPlayer finishes preparing, then reports the playing state to
 * the activity.
 */
package app.ui;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayerActivity activity;

    public AudioPreparedListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // start() is only valid on a prepared player, which this callback guarantees.
        mediaPlayer.start();
        this.activity.playStateChange(true);
    }
}
