/*
 * Plays the video at the static videoPath in a VideoView, lets the user pick one of five output
 * formats and starts a format conversion through VideoCutter. A Handler repeatedly posts
 * mTaskUpdateTime while the video plays. Play/pause, onStop and the static stopTimer helper all go
 * through startTime and stopTime, so the task is only queued while playback runs. The static
 * accessors give other classes in the package access to the duration, handler and timer.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityConvVideoBinding;

import video.VideoCutter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ConvVideoActivity extends BaseAc<ActivityConvVideoBinding> {

    /**
     * Read in initData; when it is empty the player is never set up, so mHandler stays null.
     */
    public static String videoPath = "";
    /**
     * The same instance is posted and removed, which is what lets removeCallbacks in stopTime find
     * and cancel it.
     */
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 6);
    /**
     * Created only in setPlayer; the null checks in startTime and stopTime cover the case where no
     * video was loaded.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Starts as MP4 in initData, is replaced by whichever format button was tapped last, and is
     * handed to convertFormat.
     */
    private VideoFormat format;

    /**
     * Static accessors take the activity as an argument so helper objects holding a reference to
     * it can read private state.
     */
    public static long getVideoLength(ConvVideoActivity myCutActivity) {
        return myCutActivity.videoLength;
    }

    public static void stopTimer(ConvVideoActivity myCutActivity) {
        myCutActivity.stopTime();
    }

    public static Handler getHandler(ConvVideoActivity myCutActivity) {
        return myCutActivity.mHandler;
    }

    /**
     * Resets all five format buttons to the unselected background and text colour so that, after
     * the caller highlights one, only that button looks selected.
     */
    private void clearView() {
        mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_format_normal);
        mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_format_normal);
        mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_format_normal);
        mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_format_normal);
        mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_format_normal);
        mDataBinding.tvMp4.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvMov.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvMkv.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tv3gp.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvAvi.setTextColor(Color.parseColor("#34A755"));
    }

    /**
     * The handler is created before startTime runs at the end, otherwise the first post would be
     * skipped by the null check.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The label starts at zero; for example, a duration that TimeUtil formats as "01:30" gives
        // "00:00/01:30".
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms before start makes the view load and show the opening frame.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 0));
        // The icon shows pause because playback starts immediately below.
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * The loading dialog is shown before the conversion call, so it covers the whole conversion.
     */
    private void startConv() {
        showDialog(getString(R.string.convert_loading));

        VideoCutter.INSTANCE.convertFormat(videoPath, format, new ConvVideoListener(this));
    }

    private void startTime() {
        if (mHandler != null) mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler != null) mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_conv_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back button has its own listener; the other buttons route through onClickCallback
        // via this.
        mDataBinding.ivConvVideoBack.setOnClickListener(new ActivityClickListener(this, 4));
        mDataBinding.ivConvVideoConvert.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.tvMp4.setOnClickListener(this);
        mDataBinding.tvMov.setOnClickListener(this);
        mDataBinding.tvMkv.setOnClickListener(this);
        mDataBinding.tv3gp.setOnClickListener(this);
        mDataBinding.tvAvi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty path leaves format unset and no player running.
        if (TextUtils.isEmpty(videoPath)) return;
        format = VideoFormat.MP4;
        setPlayer();
    }

    /**
     * Resets the icon, pauses and stops the timer so no update task runs while the activity is not
     * visible; nothing restarts playback automatically afterwards.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConvVideoConvert:
                startConv();
                break;
            case R.id.playView:
                // Toggles on the live player state rather than a stored flag, and keeps the icon
                // and timer in step with it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvMp4:
                // Each format case clears all buttons, highlights the tapped one in white and
                // records its format.
                clearView();
                mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_format_selected);
                mDataBinding.tvMp4.setTextColor(Color.WHITE);
                format = VideoFormat.MP4;
                break;
            case R.id.tvMov:
                clearView();
                mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_format_selected);
                mDataBinding.tvMov.setTextColor(Color.WHITE);
                format = VideoFormat.MOV;
                break;
            case R.id.tvMkv:
                clearView();
                mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_format_selected);
                mDataBinding.tvMkv.setTextColor(Color.WHITE);
                format = VideoFormat.MKV;
                break;
            case R.id.tv3gp:
                clearView();
                mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_format_selected);
                mDataBinding.tv3gp.setTextColor(Color.WHITE);
                format = VideoFormat.THREE_GP;
                break;
            case R.id.tvAvi:
                clearView();
                mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_format_selected);
                mDataBinding.tvAvi.setTextColor(Color.WHITE);
                format = VideoFormat.AVI;
                break;
        }
    }
}
