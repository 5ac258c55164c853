/*
 * Renames the selected folder or file of PlayFragment and emits TRUE. accept then posts a
 * DelayedAction built with this task and 4 to run 500 ms later.
 */
package app.task;

import android.os.Handler;

import action.DelayedAction;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.PlayFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameFileTask implements RxUtil.Callback {
    public final PlayFragment fragment;
    public final String name;

    public RenameFileTask(PlayFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new DelayedAction(this, 4), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        if (PlayFragment.getIsClass(this.fragment)) {
            // Folders take name exactly as given, with no extension added.
            FileUtils.rename(PlayFragment.getSelFolder(this.fragment), this.name);
        } else {
            // keep the original file extension
            String extension = FileUtils.getFileExtension(PlayFragment.getSelPath(this.fragment));
            // For a selected file b.pdf and name Notes, the new name is Notes.pdf.
            FileUtils.rename(PlayFragment.getSelPath(this.fragment), this.name + "." + extension);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
