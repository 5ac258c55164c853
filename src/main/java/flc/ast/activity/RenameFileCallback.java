/*
 * Renames FolderActivity's selected file in doBackground, keeping its old extension, then emits
 * TRUE. accept then waits 500 ms and posts an ActivityRunnable with code 15.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameFileCallback implements RxUtil.Callback {
    public final FolderActivity activity;
    public final String name;

    public RenameFileCallback(FolderActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void accept(Object result) {
        (new Handler()).postDelayed(new ActivityRunnable(this, 15), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        // keep the original extension under the new name
        String suffix = FileUtils.getFileExtension(FolderActivity.getSelPath(activity));
        // For example, a selected file named b.mp4 and a name of clip give clip.mp4 in the same
        // folder.
        FileUtils.rename(FolderActivity.getSelPath(activity), this.name + '.' + suffix);
        e.onNext(Boolean.TRUE);
    }
}
