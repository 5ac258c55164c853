/*
 * Creates a folder named name under the album path of AlbumFragment. It emits FALSE when the
 * folder already exists and TRUE after mkdir, and accept hands the emitted Boolean to a
 * ResultRunnable posted 500 ms later.
 */
package app.task;

import android.os.Handler;

import flc.ast.fragment.AlbumFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import runnable.ResultRunnable;

import stark.common.basic.utils.RxUtil;

public final class CreateAlbumTask implements RxUtil.Callback {
    public final AlbumFragment fragment;
    public final String name;

    public CreateAlbumTask(AlbumFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException if the value received is not a Boolean.
        new Handler().postDelayed(new ResultRunnable(1, this, (Boolean) o), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // For album path /a and name Trip, the folder is /a/Trip.
        File file = new File(AlbumFragment.getAlbumPath(this.fragment) + "/" + this.name);
        if (file.exists()) {
            observableEmitter.onNext(Boolean.FALSE);
            return;
        }
        file.mkdir();
        observableEmitter.onNext(Boolean.TRUE);
    }
}
