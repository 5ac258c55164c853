/*
 * Deletes or renames the album selected in AlbumPrivacyActivity as a background task, then emits
 * TRUE. accept posts ActivityRunnable code 3 after 500 ms to close the dialog, leave edit mode and
 * refresh. The flag chooses the operation, and the name is read only when renaming. Both branches
 * act on the same getSelAlbum value, so a selection must exist before this task starts.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class EditAlbumTask implements RxUtil.Callback {
    public final AlbumPrivacyActivity activity;
    public final String fileName;
    // true deletes the selected album, false renames it to fileName
    public final boolean overwrite;

    public EditAlbumTask(AlbumPrivacyActivity albumPrivacyActivity, boolean z, String str) {
        this.activity = albumPrivacyActivity;
        this.overwrite = z;
        this.fileName = str;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new ActivityRunnable(this, 3), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AlbumPrivacyActivity albumPrivacyActivity = this.activity;
        if (this.overwrite) {
            com.blankj.utilcode.util.FileUtils.delete(AlbumPrivacyActivity.getSelAlbum(albumPrivacyActivity));
        } else {
            com.blankj.utilcode.util.FileUtils.rename(AlbumPrivacyActivity.getSelAlbum(albumPrivacyActivity), this.fileName);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
