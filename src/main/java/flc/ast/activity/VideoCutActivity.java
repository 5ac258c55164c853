/*
 * Plays a chosen video and lets the user trim it to a time range. initData starts playback of the
 * static videoPath and puts the track view in clip mode with this activity as its listener. The
 * two clip slider callbacks store the chosen start and end. Saving passes that range to
 * VideoCutter.cropper.cutVideo with a VideoCutCallback. Time updates are posted to mHandler, which
 * setPlayer creates.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import cutter.VideoCutter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoCutBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import track.ClipTrackListener;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipTrackListener {

    /**
     * Must be set before the activity starts; an empty path makes initData return at once, with no
     * player or handler.
     */
    public static String videoPath = "";
    private long videoLength;
    /**
     * Both stay 0 until a clip slider moves, and the save click treats 0 and 0 as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 26);

    public static Handler getHandler(VideoCutActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoCutActivity activity) {
        return activity.videoLength;
    }

    public static void stopTimeFor(VideoCutActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    private void cutVideo() {
        VideoCutter.cropper.cutVideo(videoPath, tailorStartTime, tailorEndTime, new VideoCutCallback(this));
    }

    /**
     * The handler is created here, so startTime and stopTime do nothing until this runs.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.totalTimeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 3));
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new ActivityClickListener(this, 22));
        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
        mDataBinding.startTimeView.setText("00:00");
        // Before any slider moves, the labels show the full span from 00:00 to the total length,
        // while the stored range is still 0 to 0.
        mDataBinding.endTimeView.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(videoLength, videoLength, videoPath);
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#74C859"));
    }

    /**
     * A click on ivCutSave cuts only once a range has been chosen; otherwise it shows a tip.
     * playView toggles play and pause along with the icon and time updates.
     */
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id != R.id.ivCutSave) {
            if (id != R.id.playView) {
                return;
            }
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
                mDataBinding.videoView.pause();
                stopTime();
                return;
            }
            mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
            mDataBinding.videoView.start();
            startTime();
        } else if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_range_tip);
        } else {
            cutVideo();
        }
    }

    /**
     * Playback and time updates stop whenever the screen leaves view, and the icon goes back to
     * play.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        stopTime();
    }

    private void startTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The split and crop slider callbacks leave the range unchanged; only the two clip slider
     * callbacks below record it.
     */
    @Override
    public void splitFirstSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public void splitSecondSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public void cropFirstLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public void cropFirstRightSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public void cropSecondLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public void cropSecondRightSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    /**
     * Both clip sliders update the range the same way, taking the second argument as the start and
     * the third as the end. These are formatted with TimeUtil.getMmss just like videoLength.
     */
    @Override
    public void clipLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
        tailorStartTime = j2;
        tailorEndTime = j3;
        mDataBinding.startTimeView.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.endTimeView.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void clipRightSliderChange(long j, long j2, long j3, long j4, long j5) {
        tailorStartTime = j2;
        tailorEndTime = j3;
        mDataBinding.startTimeView.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.endTimeView.setText(TimeUtil.getMmss(tailorEndTime));
    }
}
