/*
 * Deletes the selected folder or file of PlayFragment in doBackground and emits TRUE. accept then
 * posts a DelayedAction built with this task and 3 to run 500 ms later.
 */
package app.task;

import android.os.Handler;

import action.DelayedAction;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.PlayFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteFileTask implements RxUtil.Callback {
    public final PlayFragment fragment;

    public DeleteFileTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new DelayedAction(this, 3), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // When getIsClass is true the selected folder is passed to FileUtils.delete. Otherwise the selected
        // path is passed.
        FileUtils.delete(PlayFragment.getIsClass(this.fragment) ? PlayFragment.getSelFolder(this.fragment) : PlayFragment.getSelPath(this.fragment));
        // FileUtils.delete returns a boolean that is dropped, so TRUE is sent even if nothing was
        // removed.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
