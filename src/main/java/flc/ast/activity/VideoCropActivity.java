/*
 * Plays a chosen video and lets the user crop its frame. initData starts playback of the static
 * videoPath, repositions the crop overlay on each layout change of the video view, and fills the
 * ratio list. onPrepared records the video's pixel size, which getCropValueInfo needs to turn the
 * overlay's rectangle into video pixels. Saving runs an EpEditor crop whose result goes to a
 * VideoCropCallback. Time updates are posted to mHandler, which setPlayer creates and startTime
 * and stopTime feed or empty.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ExecCallback;
import cutter.VideoCutter;
import editor.VideoEditor;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    private CropAdapter cropAdapter;
    /**
     * Must be set before the activity starts; when it is empty, initData returns at once, leaving
     * no player and no handler.
     */
    public static String videoPath = "";
    private long videoLength;

    /**
     * These stay -1 until onPrepared runs, so a crop computed before then yields negative pixel
     * values.
     */
    protected int mVideoOriWidth = -1;
    protected int mVideoOriHeight = -1;
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new ActivityRunnable(this, 24);
    /**
     * Index of the selected ratio item; it starts at 0 to match the free entry, which initData
     * adds already selected.
     */
    private int oldPosition = 0;

    public static Handler getHandler(VideoCropActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoCropActivity activity) {
        return activity.videoLength;
    }

    public static void stopTimeFor(VideoCropActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    /**
     * Scales the overlay's cut rectangle from overlay pixels to video pixels by dividing each edge
     * by the overlay size and multiplying by the video size. With a 500-wide overlay, a cut from x
     * 100 to 400 and a 1920-wide video, left becomes 0.2*1920=384. The right slot gets
     * (0.8-0.2)*1920=1152, which is the width rather than an edge.
     */
    private Rect getCropValueInfo() {
        float[] cutArr = mDataBinding.cropView.getCutArr();
        float f = cutArr[0];
        float f2 = cutArr[1];
        float f3 = cutArr[2];
        float f4 = cutArr[3];
        int rectWidth = mDataBinding.cropView.getRectWidth();
        int rectHeight = mDataBinding.cropView.getRectHeight();
        float f5 = rectWidth;
        float f6 = f / f5;
        float f7 = rectHeight;
        float f8 = f2 / f7;
        return new Rect((int) (f6 * mVideoOriWidth), (int) (f8 * mVideoOriHeight), (int) (((f3 / f5) - f6) * mVideoOriWidth), (int) (((f4 / f7) - f8) * mVideoOriHeight));
    }

    private void saveVideo() {
        Rect cropValueInfo = getCropValueInfo();
        VideoEditor editor = VideoCutter.cropper;
        VideoCropCallback callback = new VideoCropCallback(this);
        // The rect holds width/height in right/bottom and the offset in left/top
        EpVideo video = new EpVideo(videoPath);
        video.crop(cropValueInfo.right, cropValueInfo.bottom, cropValueInfo.left, cropValueInfo.top);
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.exec(video, new EpEditor.OutputOption(outputPath), new ExecCallback(editor, callback, outputPath, 25));
    }

    /**
     * Creates the handler, so startTime and stopTime do nothing before this runs. It then shows
     * 00:00 against the total length, starts playing with the pause icon and begins time updates.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlayerCompletionListener(this, 2));
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Sets the overlay margins for a ratio item. Positions 1 to 4 pass fixed values; for example,
     * position 3 passes 50, 150, 50, 150. Position 0 (the free entry) and any other index keep the
     * video view's own offsets.
     */
    private void setView(int i) {
        int left = mDataBinding.videoView.getLeft();
        int width = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int height = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        width = 50;
                        left = 50;
                        top = 300;
                        height = 300;
                    }
                } else {
                    width = 50;
                    left = 50;
                    top = 150;
                    height = 150;
                }
            } else {
                width = 50;
                left = 50;
                top = 120;
                height = 120;
            }
        } else {
            width = 50;
            left = 50;
            top = 250;
            height = 250;
        }
        mDataBinding.cropView.setMargin(left, top, width, height);
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new ActivityClickListener(this, 21));
        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.cropListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CropAdapter cropAdapter = new CropAdapter();
        this.cropAdapter = cropAdapter;
        mDataBinding.cropListView.setAdapter(cropAdapter);
        this.cropAdapter.setOnItemClickListener(this);
        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
        // The listener re-applies the margins after every layout pass, because the video view's
        // offsets are all 0 until it has been laid out.
        mDataBinding.videoView.addOnLayoutChangeListener(new CropLayoutListener(this));
        List<MyCropBean> arrayList = new ArrayList<>();
        arrayList.add(new MyCropBean(getString(R.string.crop_free), true));
        arrayList.add(new MyCropBean("1:1", false));
        arrayList.add(new MyCropBean("2:3", false));
        arrayList.add(new MyCropBean("3:4", false));
        arrayList.add(new MyCropBean("4:3", false));
        this.cropAdapter.setList(arrayList);
    }

    /**
     * A click on ivCropSave starts the crop. A click on playView toggles between play and pause,
     * swapping the icon and starting or stopping time updates. Other ids are ignored.
     */
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id != R.id.ivCropSave) {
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
            return;
        }
        saveVideo();
    }

    /**
     * Playback and time updates stop whenever the screen leaves view, and the icon goes back to
     * play so the next toggle starts playback.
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
     * Runs once the player has loaded the video; getCropValueInfo depends on these sizes.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mVideoOriWidth = mediaPlayer.getVideoWidth();
        mVideoOriHeight = mediaPlayer.getVideoHeight();
    }

    /**
     * Moves the selection flag from the old item to the tapped one, refreshes just those two rows,
     * then applies that item's margins. Tapping the already selected item clears and then re-sets
     * the same row.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        ((MyCropBean) cropAdapter.getItem(oldPosition)).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = i;
        ((MyCropBean) cropAdapter.getItem(i)).selected = true;
        cropAdapter.notifyItemChanged(i);
        setView(i);
    }
}
