/*
 * Renames the first selected album file to the given name plus ".png" as a background task. It
 * then posts ActivityRunnable code 0 after 500 ms to close the dialog, leave edit mode and reload.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AlbumDetailsSaveCallback implements RxUtil.Callback {
    public final AlbumDetailsActivity activity;
    public final String fileName;

    public AlbumDetailsSaveCallback(AlbumDetailsActivity albumDetailsActivity, String str) {
        this.activity = albumDetailsActivity;
        this.fileName = str;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new ActivityRunnable(this, 0), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Only index 0 is read, so the selection must hold at least one path, or get(0) throws.
        com.blankj.utilcode.util.FileUtils.rename((String) AlbumDetailsActivity.getListSel(this.activity).get(0), this.fileName + ".png");
        observableEmitter.onNext(Boolean.TRUE);
    }
}
