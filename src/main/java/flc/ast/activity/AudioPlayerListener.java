/*
 * Keeps the conversion screen's player controls in step with the audio player: the play button
 * icon follows the playing state, and the seek bar and the played and total time labels follow the
 * reported position.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

public final class AudioPlayerListener implements IAudioPlayer.IListener {
public final ConvMusicActivity activity;

public AudioPlayerListener(ConvMusicActivity convMusicActivity) {
    this.activity = convMusicActivity;
}

@Override
public void onPlayChange(boolean isPlaying) {
    if (isPlaying) {
        activity.mDataBinding.ivMusicPlay.setImageResource(R.drawable.ic_audio_pause);
    } else {
        // When playback stops the bar returns to zero, but the played-time label keeps its last
        // text until the next time update.
        activity.mDataBinding.seekBar.setProgress(0);
        activity.mDataBinding.ivMusicPlay.setImageResource(R.drawable.ic_audio_play);
    }
}

@Override
public void onUpdatePlayTime(int playedTime, int totalTime) {
    // Max and total label are rewritten only when the duration changes. For example, the first
    // update with totalTime 180 sets both, and later ticks with the same total only move the
    // progress.
    if (activity.mDataBinding.seekBar.getMax() != totalTime) {
        activity.mDataBinding.seekBar.setMax(totalTime);
        ViewUtil.setViewText(activity.mDataBinding.tvTotalTime, TimeUtil.getMmss(totalTime));
    }
    activity.mDataBinding.seekBar.setProgress(playedTime);
    ViewUtil.setViewText(activity.mDataBinding.tvPlayedTime, TimeUtil.getMmss(playedTime));
}
}
