/*
 * One class handles the end of playback for six video screens. The selector given to the
 * constructor picks the screen. On completion the matching branch resets that screen's time label
 * and play icon, rewinds the player and stops the screen's timer.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
// Selects which player screen this listener belongs to
public final int type;
public final BaseAc activity;

public PlayerCompletionListener(BaseAc ac, int i) {
this.type=i;
this.activity=ac;
}

public void onCompletion(MediaPlayer mediaPlayer) {
// Selector 0 is ConvVideoActivity, 1 MusicExtractActivity, 2 VideoCropActivity, 3
// VideoCutActivity, 4 VideoFilterActivity, and any other value VideoSpeedActivity. The activity
// passed in must be of the matching type, or the cast throws ClassCastException.
switch (type) {
case 0: {
ConvVideoActivity convVideoActivity = (ConvVideoActivity) activity;
// Shows zero elapsed over the full length, so a video whose length formats as 01:30 reads
// 00:00/01:30.
convVideoActivity.mDataBinding.timeView.setText("00:00/"+ TimeUtil.getMmss(ConvVideoActivity.getVideoLength(convVideoActivity)));
convVideoActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
// Rewinds to the 1 ms position, so the next play starts from the beginning.
mediaPlayer.seekTo(1);
ConvVideoActivity.stopTimer(convVideoActivity);
return;
}
case 1: {
MusicExtractActivity musicExtractActivity = (MusicExtractActivity) activity;
musicExtractActivity.mDataBinding.timeView.setText("00:00/"+ TimeUtil.getMmss(MusicExtractActivity.getVideoLength(musicExtractActivity)));
musicExtractActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
mediaPlayer.seekTo(1);
MusicExtractActivity.stopTimer(musicExtractActivity);
return;
}
case 2: {
VideoCropActivity videoCropActivity = (VideoCropActivity) activity;
videoCropActivity.mDataBinding.timeView.setText("00:00/"+ TimeUtil.getMmss(VideoCropActivity.getVideoLength(videoCropActivity)));
videoCropActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
mediaPlayer.seekTo(1);
VideoCropActivity.stopTimeFor(videoCropActivity);
return;
}
case 3: {
VideoCutActivity videoCutActivity = (VideoCutActivity) activity;
// The cut screen writes its label to totalTimeView rather than timeView.
videoCutActivity.mDataBinding.totalTimeView.setText("00:00/"+ TimeUtil.getMmss(VideoCutActivity.getVideoLength(videoCutActivity)));
videoCutActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
mediaPlayer.seekTo(1);
VideoCutActivity.stopTimeFor(videoCutActivity);
return;
}
case 4: {
VideoFilterActivity videoFilterActivity = (VideoFilterActivity) activity;
videoFilterActivity.mDataBinding.timeView.setText("00:00/"+ TimeUtil.getMmss(VideoFilterActivity.getVideoLength(videoFilterActivity)));
videoFilterActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
mediaPlayer.seekTo(1);
VideoFilterActivity.stopTimer(videoFilterActivity);
return;
}
// Any selector other than 0 through 4 falls here, including negative values.
default: {
VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) activity;
videoSpeedActivity.mDataBinding.timeView.setText("00:00/"+ TimeUtil.getMmss(VideoSpeedActivity.getVideoLength(videoSpeedActivity)));
videoSpeedActivity.mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
mediaPlayer.seekTo(1);
VideoSpeedActivity.stopTimer(videoSpeedActivity);
return;
}
}
}
}
