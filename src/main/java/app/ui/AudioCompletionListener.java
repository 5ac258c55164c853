/*
 * Handles the end of playback for the audio player by rewinding the track and reporting a stopped
 * state to the activity.
 */
package app.ui;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerActivity activity;

    public AudioCompletionListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinding before the state change lets the next play start from position zero.
        mediaPlayer.seekTo(0);
        this.activity.playStateChange(false);
    }
}
