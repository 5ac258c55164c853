/*
 * Deletes the file at FolderActivity's selected path in doBackground and emits TRUE. accept then
 * waits 500 ms and posts an ActivityRunnable with code 16 to the activity.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteFileCallback implements RxUtil.Callback {
    public final FolderActivity activity;

    public DeleteFileCallback(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        (new Handler()).postDelayed(new ActivityRunnable(this, 16), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        // The path is read when this runs, not when the callback is built.
        FileUtils.delete(FolderActivity.getSelPath(activity));
        e.onNext(Boolean.TRUE);
    }


}
