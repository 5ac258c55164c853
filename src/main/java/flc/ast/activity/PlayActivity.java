/*
 * Simple player: initData loads videoPlayUrl, then starts playback and a task that reposts itself
 * to update the time label every 500 ms. It then copies the file into myRecord on a background
 * thread. Completion, pause and onStop all remove that task so it stops reposting.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPlayUrl and keeps a copy in the recent-plays folder "myRecord", which
 * the Play tab's recent strip and the history screen list.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Set before launch; an empty path leaves the screen idle.
     */
    public static String videoPlayUrl = "";
    private long videoLength;
    /**
     * Created with the activity, so unlike the other players it is never null and onStop needs no
     * guard.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeView.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Reposting from inside run keeps the timer going until removeCallbacks; each tick
            // reads the current position.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(v -> finish());
        mDataBinding.playView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPlayUrl)) {
            return;
        }
        // Copied to a local so the background task keeps the path as it was at start, even if the
        // static changes.
        String path = videoPlayUrl;
        mDataBinding.tvPlayName.setText(FileUtils.getFileName(path));
        videoLength = MediaUtil.getDuration(path);
        mDataBinding.timeView.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(path);
        // On completion only the icon and timer reset; the label keeps the last time shown.
        mDataBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
            mHandler.removeCallbacks(mTaskUpdateTime);
        });
        mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // A file played from the history is already there; others are copied in under
                // their own name, replacing an older copy.
                File recordDir = new File(PathUtils.getExternalAppFilesPath() + "/myRecord");
                recordDir.mkdirs();
                File source = new File(path);
                // Example: a video already in myRecord has recordDir as its parent and is not
                // copied; one from any other folder is copied into myRecord under the same name.
                if (!recordDir.equals(source.getParentFile())) {
                    File target = new File(recordDir, source.getName());
                    // Deleting first clears an older copy of the same name; when there is none,
                    // delete just returns false.
                    target.delete();
                    FileUtils.copy(path, target.getPath());
                }
                // Emits true whatever FileUtils.copy returned, and accept does nothing with it.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean saved) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only the play button comes here; the back button has its own listener.
        if (view.getId() != R.id.playView) {
            return;
        }
        if (mDataBinding.videoView.isPlaying()) {
            mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
            mDataBinding.videoView.pause();
            mHandler.removeCallbacks(mTaskUpdateTime);
        } else {
            mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
            mDataBinding.videoView.start();
            mHandler.post(mTaskUpdateTime);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen pauses the video and halts the timer, and the icon shows play so a
        // tap resumes.
        mDataBinding.playView.setImageResource(R.drawable.ic_video_play);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
