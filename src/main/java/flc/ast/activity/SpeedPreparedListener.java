/*
 * Applies the chosen speed to the player once the video is prepared, then shows the pause icon and
 * starts the time-label tick.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.R;


public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoSpeedActivity activity;

    public SpeedPreparedListener(VideoSpeedActivity videoSpeedActivity) {
        this.activity = videoSpeedActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        VideoSpeedActivity videoSpeedActivity = this.activity;
        // The params object is read, changed and set back on the player; changing the speed only
        // on the copy would not affect playback.
        playbackParams.setSpeed(VideoSpeedActivity.getSpeed(videoSpeedActivity));
        mediaPlayer.setPlaybackParams(playbackParams);
        videoSpeedActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        VideoSpeedActivity.startTimer(videoSpeedActivity);
    }
}
