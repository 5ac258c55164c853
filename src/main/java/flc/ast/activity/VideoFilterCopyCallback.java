/*
 * Copies the filtered video into public storage as a background task, then posts SpeedRunnable
 * code 0 after 500 ms to close the dialog, toast and open HomeActivity.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoFilterCopyCallback implements RxUtil.Callback {
    public final VideoFilterActivity activity;

    public VideoFilterCopyCallback(VideoFilterActivity videoFilterActivity) {
        this.activity = videoFilterActivity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new SpeedRunnable(this, 0), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The path is read from the static VideoFilterActivity.videoPath when the task runs, so
        // whatever that field holds at this moment is what gets copied.
        FileP2pUtil.copyPrivateVideoToPublic(this.activity.mContext, VideoFilterActivity.videoPath);
        observableEmitter.onNext("");
    }
}
