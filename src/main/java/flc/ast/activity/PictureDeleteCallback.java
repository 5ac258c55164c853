/*
 * Deletes every path in FilePictureActivity's selection list through the content resolver,
 * reaching the activity through the DeleteAlbumCallback host. The path is turned into a content
 * Uri with UriUtil.path2Uri. Once the loop ends, an empty string is emitted only as a completion
 * signal. accept then posts an ActivityRunnable after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class PictureDeleteCallback implements RxUtil.Callback {
    public final DeleteAlbumCallback host;

    public PictureDeleteCallback(DeleteAlbumCallback deleteAlbumCallback) {
        this.host = deleteAlbumCallback;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        new Handler().postDelayed(new ActivityRunnable(this, 14), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        FilePictureActivity filePictureActivity = this.host.activity;
        for (String str : FilePictureActivity.getListSel(filePictureActivity)) {
            filePictureActivity.mContext.getContentResolver().delete(UriUtil.path2Uri(filePictureActivity.mContext, str), null, null);
        }
        // The value itself is unused by accept; emitting it is what triggers accept.
        observableEmitter.onNext("");
    }
}
