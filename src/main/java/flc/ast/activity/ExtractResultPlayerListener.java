/*
 * Keeps the extraction result screen's player controls in step with the audio player: the play
 * button shows pause while playing, and the seek bar and the played and total time labels track
 * the reported position.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

public final class ExtractResultPlayerListener implements IAudioPlayer.IListener {
public final ExtractResultActivity activity;

public ExtractResultPlayerListener(ExtractResultActivity extractResultActivity) {
    this.activity = extractResultActivity;
}

@Override
public void onPlayChange(boolean isPlaying) {
    if (isPlaying) {
        activity.mDataBinding.ivMusicPlay.setImageResource(R.drawable.ic_audio_pause);
    } else {
        // On stop the bar is reset to zero, while the played-time label keeps its last value until
        // the next time update arrives.
        activity.mDataBinding.seekBar.setProgress(0);
        activity.mDataBinding.ivMusicPlay.setImageResource(R.drawable.ic_audio_play);
    }
}

@Override
public void onUpdatePlayTime(int playedTime, int totalTime) {
    // Max and total label are updated only when the duration differs. For example, a first tick
    // with totalTime 240 sets them once, and later ticks only move the progress.
    if (activity.mDataBinding.seekBar.getMax() != totalTime) {
        activity.mDataBinding.seekBar.setMax(totalTime);
        ViewUtil.setViewText(activity.mDataBinding.tvTotalTime, TimeUtil.getMmss(totalTime));
    }
    activity.mDataBinding.seekBar.setProgress(playedTime);
    ViewUtil.setViewText(activity.mDataBinding.tvPlayedTime, TimeUtil.getMmss(playedTime));
}
}
