package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConvVideoBinding;

import video.VideoCutter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPath and converts it to whichever VideoFormat button was pressed last.
 */
public class ConvVideoActivity extends BaseAc<ActivityConvVideoBinding> {

    /**
     * Must be set before this activity starts. When it is empty, initData returns early, so no
     * player, handler or format is set up.
     */
    public static String videoPath = "";
    /**
     * startTime posts this same Runnable object and stopTime removes it, so both calls act on one
     * shared instance.
     */
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 6);
    private Handler mHandler;
    private long videoLength;
    private VideoFormat format;

    /**
     * These static accessors let helper classes reach private state.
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
     * Resets all five format buttons to the unselected look before one of them is highlighted.
     */
    private void clearView() {
        mDataBinding.i.setBackgroundResource(2131231806);
        mDataBinding.h.setBackgroundResource(2131231806);
        mDataBinding.g.setBackgroundResource(2131231806);
        mDataBinding.e.setBackgroundResource(2131231806);
        mDataBinding.f.setBackgroundResource(2131231806);
        mDataBinding.i.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.h.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.g.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.e.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.f.setTextColor(Color.parseColor("#34A755"));
    }

    private void setPlayer() {
        // mHandler is assigned only here, and startTime and stopTime both use it.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The label starts at zero elapsed time over the total length, shown as "00:00/" followed
        // by the formatted duration.
        mDataBinding.j.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.k.setVideoPath(videoPath);
        mDataBinding.k.seekTo(1);
        mDataBinding.k.setOnCompletionListener(new PlayerCompletionListener(this, 0));
        mDataBinding.d.setImageResource(2131231961);
        mDataBinding.k.start();
        startTime();
    }

    /**
     * Shows a progress dialog, then converts videoPath to the current format. ConvVideoListener
     * receives the result.
     */
    private void startConv() {
        showDialog(getString(2131886199));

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
        return 2131558451;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new ActivityClickListener(this, 4));
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // MP4 is the target format until another format button is pressed.
        format = VideoFormat.MP4;
        setPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the play icon and stops the timer, so the time label does not advance while
        // playback is paused.
        mDataBinding.d.setImageResource(2131231960);
        mDataBinding.k.pause();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case 2131362338:
                startConv();
                break;
            case 2131362402:
                // Play and pause toggle together with the time updates.
                if (mDataBinding.k.isPlaying()) {
                    mDataBinding.d.setImageResource(2131231960);
                    mDataBinding.k.pause();
                    stopTime();
                } else {
                    mDataBinding.d.setImageResource(2131231961);
                    mDataBinding.k.start();
                    startTime();
                }
                break;
            case 2131363592:
                // Each format case clears every button, highlights one and sets format. startConv
                // uses only the last format chosen.
                clearView();
                mDataBinding.i.setBackgroundResource(2131231807);
                mDataBinding.i.setTextColor(Color.WHITE);
                format = VideoFormat.MP4;
                break;
            case 2131363591:
                clearView();
                mDataBinding.h.setBackgroundResource(2131231807);
                mDataBinding.h.setTextColor(Color.WHITE);
                format = VideoFormat.MOV;
                break;
            case 2131363590:
                clearView();
                mDataBinding.g.setBackgroundResource(2131231807);
                mDataBinding.g.setTextColor(Color.WHITE);
                format = VideoFormat.MKV;
                break;
            case 2131363588:
                clearView();
                mDataBinding.e.setBackgroundResource(2131231807);
                mDataBinding.e.setTextColor(Color.WHITE);
                format = VideoFormat.THREE_GP;
                break;
            case 2131363589:
                clearView();
                mDataBinding.f.setBackgroundResource(2131231807);
                mDataBinding.f.setTextColor(Color.WHITE);
                format = VideoFormat.AVI;
                break;
        }
    }
}
