/*
 * Deletes or renames the album selected in AlbumFragment, depending on the delete flag, then
 * schedules a follow-up. doBackground does the file work and emits TRUE, and accept posts a
 * DelayedAction built with this task and 2 to run 500 ms later.
 */
package app.task;

import android.os.Handler;

import action.DelayedAction;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.AlbumFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AlbumEditTask implements RxUtil.Callback {
    public final AlbumFragment fragment;
    public final boolean delete;
    public final String path;

    public AlbumEditTask(AlbumFragment fragment, boolean delete, String path) {
        this.fragment = fragment;
        this.delete = delete;
        this.path = path;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new DelayedAction(this, 2), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        if (this.delete) {
            FileUtils.delete(AlbumFragment.getSelAlbum(this.fragment));
        } else {
            // path is passed as the new-name argument of FileUtils.rename.
            FileUtils.rename(AlbumFragment.getSelAlbum(this.fragment), this.path);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
