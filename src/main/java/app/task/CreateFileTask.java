/*
 * Creates a folder with the given name under the app's external-files myClass directory, emitting
 * FALSE if it already exists and TRUE otherwise. accept wraps the Boolean in a DelayedFileTask
 * that runs 500 ms later.
 */
package app.task;

import android.os.Handler;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.fragment.PlayFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import runnable.DelayedFileTask;

import stark.common.basic.utils.RxUtil;

import util.IntRangeSearch;

public final class CreateFileTask implements RxUtil.Callback {
    public final PlayFragment fragment;
    public final String name;

    public CreateFileTask(PlayFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void accept(Object o) {
        // new Handler() with no argument uses the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new DelayedFileTask(1, this, (Boolean) o), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The path joins PathUtils.getExternalAppFilesPath(), "/myClass", "/" and the name in that order. Example:
        // "/x/myClass/Notes" when PathUtils.getExternalAppFilesPath() gives "/x".
        File file = new File(IntRangeSearch.concat(PathUtils.getExternalAppFilesPath() + "/myClass", "/").append(this.name).toString());
        if (file.exists()) {
            observableEmitter.onNext(Boolean.FALSE);
            return;
        }
        // mkdir creates only the last path element, and its result is not checked before TRUE is
        // sent.
        file.mkdir();
        observableEmitter.onNext(Boolean.TRUE);
    }
}
