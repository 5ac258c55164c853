/*
 * Screen for extracting audio from a video: initData starts playback and a repeating time-update
 * task on mHandler, and the clip track's left and right sliders set tailorStartTime and
 * tailorEndTime. Tapping the title cuts that range and, on success, extracts its audio. The static
 * accessors let ActivityRunnable, PlayerCompletionListener and MusicExtractCallback reach private
 * state. mHandler is created only when a path is set, so every path that uses it checks videoPath
 * or mHandler first.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cutter.VideoCutter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMusicExtractBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import track.ClipTrackListener;

/**
 * Plays videoPath, cuts the range chosen on the clip track (the whole video until a slider moves)
 * and extracts the audio of that part; MusicExtractCallback mode 0 follows the cut, mode 1 the
 * extraction.
 */
public class MusicExtractActivity extends BaseAc<ActivityMusicExtractBinding> implements ClipTrackListener {

    /**
     * Set before launch; an empty path leaves the screen without a player or track.
     */
    public static String videoPath = "";
    /**
     * Read once in initData; it is also the starting end of the cut range.
     */
    private long videoLength;
    /**
     * Both ends change together through setRange; neither is checked against the other or against
     * videoLength.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    private Handler mHandler;
    /**
     * Kind 18 selects this screen's time-update branch in ActivityRunnable.
     */
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 18);

    public static long getVideoLength(MusicExtractActivity activity) {
        return activity.videoLength;
    }

    public static Handler getHandler(MusicExtractActivity activity) {
        return activity.mHandler;
    }

    public static void stopTimer(MusicExtractActivity activity) {
        // Throws if mHandler is null, so callers reach it only after initData has set a path.
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
    }

    /**
     * The cut part is ready; its audio is extracted next.
     */
    public static void onConvertSuccess(MusicExtractActivity activity, String path) {
        // Uses the shared cropper; mode 1 sends the extraction result to the callback's second
        // branch.
        VideoCutter.cropper.extractAudio(path, new MusicExtractCallback(activity, 1));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_extract;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Kind 12 selects this screen's back action in ActivityClickListener.
        mDataBinding.ivExtractMusicBack.setOnClickListener(new ActivityClickListener(this, 12));
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.tvExtractTitle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Leaves mHandler null; onStop and onClickCallback rely on that or on the same empty
        // check.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        tailorEndTime = videoLength;
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 1));
        // In every branch, the icon shows pause while the video plays and play while it is paused.
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
        mDataBinding.tvExtractStart.setText("00:00");
        mDataBinding.tvExtractEnd.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.a(videoLength, videoLength, videoPath);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#74C859"));
    }

    @Override
    public void onClickCallback(View view) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        if (view == mDataBinding.tvExtractTitle) {
            showDialog(getString(R.string.edit_progress));
            // Example: with the sliders at 2000 and 5000, videoPath is cut from 2000 to 5000, and
            // mode 0 handles that result.
            VideoCutter.cropper.cutVideo(videoPath, tailorStartTime, tailorEndTime, new MusicExtractCallback(this, 0));
        } else if (view.getId() == R.id.playView) {
            // Toggles playback: a playing video pauses and its timer stops; otherwise playback and
            // the timer start again.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
                mDataBinding.videoView.pause();
                stopTimer(this);
            } else {
                mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No player was set up, so there is nothing to pause.
        if (mHandler == null) {
            return;
        }
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        stopTimer(this);
    }

    /**
     * Split and crop slider callbacks do nothing; initData puts the track in clip mode.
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

    @Override
    public void clipLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
        // j2 and j3 are taken as the range start and end; j, j4 and j5 are ignored.
        setRange(j2, j3);
    }

    @Override
    public void clipRightSliderChange(long j, long j2, long j3, long j4, long j5) {
        setRange(j2, j3);
    }

    /**
     * Stores the range and shows both ends as mm:ss; both clip sliders go through here.
     */
    private void setRange(long start, long end) {
        tailorStartTime = start;
        tailorEndTime = end;
        mDataBinding.tvExtractStart.setText(TimeUtil.getMmss(start));
        mDataBinding.tvExtractEnd.setText(TimeUtil.getMmss(end));
    }
}
