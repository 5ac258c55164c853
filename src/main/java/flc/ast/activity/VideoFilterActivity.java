/*
 * Filter preview screen: initData keeps the launch path as originalPath and starts playback with a
 * time-update task. Tapping a filter row marks it selected, pauses, and asks the shared cropper to
 * render originalPath with that colour; progress, success and failure come back through this
 * listener. A success swaps the played video after 500 ms, and save copies the current result in
 * the background through VideoFilterCopyCallback.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cutter.VideoCutter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.MyFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoedit.VideoProcessListener;

/**
 * Applies the chosen colour filter to the video, replays the result and saves it. Each filter
 * starts again from the original video; videoPath holds the last result.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> implements VideoProcessListener {

    /**
     * Set before launch; an empty path leaves the screen without a player.
     */
    public static String videoPath = "";
    /**
     * Null until initData runs with a path; filter taps are ignored while it is empty.
     */
    private String originalPath;
    private long videoLength;
    private Handler mHandler;
    private FilterAdapter filterAdapter;
    /**
     * Kind 28 selects this screen's time-update branch in ActivityRunnable.
     */
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 28);

    public static long getVideoLength(VideoFilterActivity activity) {
        return activity.videoLength;
    }

    public static Handler getHandler(VideoFilterActivity activity) {
        return activity.mHandler;
    }

    public static void startTimer(VideoFilterActivity activity) {
        // mHandler is null before initData, so these helpers throw if called before then.
        activity.mHandler.post(activity.mTaskUpdateTime);
    }

    public static void stopTimer(VideoFilterActivity activity) {
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        mDataBinding.ivFilterBack.setOnClickListener(new ActivityClickListener(this, 23));
        mDataBinding.ivFilterSave.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        List<MyFilterBean> filters = new ArrayList<>();
        // Row 0 starts selected and stands for no filter; each row's hex colour string is what
        // applyFilter receives.
        filters.add(new MyFilterBean(getString(R.string.filter_original), "#FFFFFF", true));
        filters.add(new MyFilterBean(getString(R.string.filter_warm), "#FF9800", false));
        filters.add(new MyFilterBean(getString(R.string.filter_cool), "#2196F3", false));
        filters.add(new MyFilterBean(getString(R.string.filter_fresh), "#4CAF50", false));
        filters.add(new MyFilterBean(getString(R.string.filter_rose), "#E91E63", false));
        filterAdapter.setList(filters);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        originalPath = videoPath;
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        // Kind 4 selects this screen's completion handling in PlayerCompletionListener.
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 4));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        startTimer(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivFilterSave) {
            showDialog(getString(R.string.saving));
            // The copy runs in the background through RxUtil, after the saving dialog is shown.
            RxUtil.create(new VideoFilterCopyCallback(this));
        } else if (view.getId() == R.id.playView) {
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
        if (TextUtils.isEmpty(originalPath)) {
            return;
        }
        // Clears every flag first so exactly one row is selected after the refresh.
        for (MyFilterBean bean : filterAdapter.getValidData()) {
            bean.selected = false;
        }
        MyFilterBean bean = filterAdapter.getItem(position);
        bean.selected = true;
        filterAdapter.notifyDataSetChanged();
        // Playback and the timer stop while the new version is prepared.
        stopTimer(this);
        mDataBinding.videoView.pause();
        // Example: tapping row 0 skips the cropper and replays originalPath after the usual 500
        // ms; tapping row 2 renders originalPath with row 2's colour.
        if (position == 0) {
            // The original needs no rendering; it replays as a result would.
            onSuccess(originalPath);
            return;
        }
        // onProgress later replaces this dialog text with the same text plus the percentage.
        showDialog(getString(R.string.convert_loading));
        VideoCutter.cropper.applyFilter(originalPath, bean.color, this);
    }

    @Override
    public void onProgress(int progress) {
        // Example: progress 40 shows the loading text followed by 40%.
        showDialog(getString(R.string.convert_loading) + progress + "%");
    }

    /**
     * The delay uses a new Handler bound to the calling thread's looper, so onSuccess must be
     * called on a thread that has one.
     */
    @Override
    public void onSuccess(String path) {
        // ActivityRunnable's default branch takes the new path, closes the dialog and replays.
        new Handler().postDelayed(new ActivityRunnable(new common.Holder(this, path), 29), 500);
    }

    @Override
    public void onFailure() {
        // Only the dialog closes; the paused video and the previous videoPath stay as they were.
        dismissDialog();
        ToastUtils.showShort(R.string.filter_fail);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without a path there is no player or handler to stop.
        if (mHandler == null) {
            return;
        }
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        stopTimer(this);
    }
}
