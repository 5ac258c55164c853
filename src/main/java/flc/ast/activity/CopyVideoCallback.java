/*
 * Copies a finished cropped video to public storage, then winds up the crop screen. doBackground
 * copies the file at path with FileP2pUtil and emits an empty string. accept receives that value,
 * dismisses the activity's dialog and posts an ActivityRunnable after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyVideoCallback implements RxUtil.Callback {
    public final VideoCropCallback callback;
    public final String path;

    public CopyVideoCallback(VideoCropCallback callback, String str) {
        this.callback = callback;
        this.path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        FileP2pUtil.copyPrivateVideoToPublic(this.callback.activity.mContext, this.path);
        emitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        this.callback.activity.dismissDialog();
        new Handler().postDelayed(new ActivityRunnable(this, 25), 500L);
    }
}
