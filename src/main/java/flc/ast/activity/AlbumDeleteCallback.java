/*
 * Deletes every path in the selection list of an AlbumDetailsActivity as a background task. It
 * then emits TRUE and, 500 ms after accept receives it, hands control to ActivityRunnable code 1,
 * which closes the dialog, leaves edit mode and reloads.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AlbumDeleteCallback implements RxUtil.Callback {
    public final AlbumDetailsActivity activity;

    public AlbumDeleteCallback(AlbumDetailsActivity albumDetailsActivity) {
        this.activity = albumDetailsActivity;
    }

    @Override
    public final void accept(Object obj) {
        // new Handler() binds to the Looper of the thread calling accept, so the follow-up runs on
        // that thread.
        new Handler().postDelayed(new ActivityRunnable(this, 1), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String path : (List<String>) AlbumDetailsActivity.getListSel(this.activity)) {
            com.blankj.utilcode.util.FileUtils.delete(path);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
