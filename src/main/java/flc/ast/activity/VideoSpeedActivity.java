/*
 * Lets the user pick one of four playback rates from a horizontal list, replays the video at that
 * rate, and hands the file and the chosen rate to VideoCutter.cropper for export. State is split
 * between the static videoPath, which must be set before the screen opens, and instance fields
 * that other objects read through static accessors taking the activity. initData creates the
 * Handler only when a path exists, so every later timer call relies on that path having been
 * non-empty. Picking a rate reloads the same path in the player rather than changing speed on the
 * running video.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cutter.VideoCutter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.MySpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Previews videoPath at the chosen speed and exports it at that speed.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Set before launch; an empty path leaves the screen without a player.
     */
    public static String videoPath = "";
    private long videoLength;
    /**
     * Starts at 1 to match the "1.0X" row that initView marks selected; only onItemClickCallback
     * changes it afterwards.
     */
    private float speed = 1f;
    /**
     * Stays null when videoPath is empty, because initData returns before creating it; onStop
     * tests for null to tell that no player was set up.
     */
    private Handler mHandler;
    private SpeedAdapter speedAdapter;
    /**
     * One shared Runnable instance, so the removeCallbacks call in stopTimer clears every pending
     * post of it made through startTimer.
     */
    private final Runnable mTaskUpdateTime = new SpeedRunnable(this, 1);

    /**
     * The accessors are static and take the activity explicitly, giving objects built with this
     * activity a way to read its private fields.
     */
    public static float getSpeed(VideoSpeedActivity activity) {
        return activity.speed;
    }

    public static long getVideoLength(VideoSpeedActivity activity) {
        return activity.videoLength;
    }

    public static Handler getHandler(VideoSpeedActivity activity) {
        return activity.mHandler;
    }

    /**
     * Posts without removing first, so two calls with no stop in between queue the task twice;
     * pair each start with a stop.
     */
    public static void startTimer(VideoSpeedActivity activity) {
        activity.mHandler.post(activity.mTaskUpdateTime);
    }

    public static void stopTimer(VideoSpeedActivity activity) {
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        mDataBinding.ivSpeedBack.setOnClickListener(new ActivityClickListener(this, 24));
        mDataBinding.ivSpeedSave.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        speedAdapter = new SpeedAdapter();
        mDataBinding.rvSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
        // Exactly one row starts selected, and its rate equals the initial speed field, so the
        // list and playback agree before any tap.
        List<MySpeedBean> speeds = new ArrayList<>();
        speeds.add(new MySpeedBean("0.5X", false, 0.5f));
        speeds.add(new MySpeedBean("1.0X", true, 1f));
        speeds.add(new MySpeedBean("1.5X", false, 1.5f));
        speeds.add(new MySpeedBean("2.0X", false, 2f));
        speedAdapter.setList(speeds);
    }

    @Override
    public void initData() {
        // With no path nothing below runs: no Handler, no duration and no player, and the time
        // text keeps its layout value.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The elapsed part starts at 00:00, and the total is the file's duration formatted by
        // TimeUtil.getMmss.
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        // SpeedPreparedListener applies the speed and starts the timer each time the video is
        // prepared, so a new speed takes effect by setting the path again.
        mDataBinding.videoView.setOnPreparedListener(new SpeedPreparedListener(this));
        // Both listeners are attached before setVideoPath so that the first preparation and
        // completion are not missed.
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 5));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivSpeedSave) {
            showDialog(getString(R.string.saving));
            // Exports with whatever rate speed holds at the moment of the tap; the saving dialog
            // is shown first and the outcome arrives through SpeedExportCallback.
            VideoCutter.cropper.changeSpeed(videoPath, speed, new SpeedExportCallback(this));
        } else if (view.getId() == R.id.playView) {
            // The icon shows what the next tap will do: the play icon while paused, the pause icon
            // while playing. The timer stops and starts with the video so the time text does not
            // advance while paused.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
                mDataBinding.videoView.pause();
                stopTimer(this);
            } else {
                mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
                mDataBinding.videoView.start();
                startTimer(this);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears every row before marking the tapped one, which keeps exactly one selected;
        // notifyDataSetChanged redraws all rows because both the old and the new selection change.
        for (MySpeedBean bean : speedAdapter.getValidData()) {
            bean.selected = false;
        }
        MySpeedBean bean = speedAdapter.getItem(position);
        bean.selected = true;
        speedAdapter.notifyDataSetChanged();
        speed = bean.speed;
        // Stops the timer before reloading the path so that only one instance of the task is
        // queued when playback starts again at the new rate.
        if (!TextUtils.isEmpty(videoPath)) {
            stopTimer(this);
            mDataBinding.videoView.setVideoPath(videoPath);
            mDataBinding.videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null only when initData returned early on an empty path, in which case there is no
        // player or timer to stop.
        if (mHandler == null) {
            return;
        }
        // Resets the icon to play so that, when the screen returns, it matches the paused video.
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        stopTimer(this);
    }
}
