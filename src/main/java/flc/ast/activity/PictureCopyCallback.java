/*
 * Copies every path in the activity's selection list into the folder from getSelFilePath, each
 * under a new "Tmp_" name, then emits TRUE. accept then posts an ActivityRunnable on a new Handler
 * after a 500 ms delay.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PictureCopyCallback implements RxUtil.Callback {
    public final FilePictureActivity activity;

    public PictureCopyCallback(FilePictureActivity filePictureActivity) {
        this.activity = filePictureActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        new Handler().postDelayed(new ActivityRunnable(this, 13), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String str : FilePictureActivity.getListSel(this.activity)) {
            String extension = com.blankj.utilcode.util.FileUtils.getFileExtension(str);
            FilePictureActivity filePictureActivity = this.activity;
            // The name is the current time plus the source extension; "/a/b.jpg" copied at millis
            // 12345 becomes "<folder>/Tmp_12345.jpg".
            com.blankj.utilcode.util.FileUtils.copy(str, FilePictureActivity.getSelFilePath(filePictureActivity) + "/Tmp_" + System.currentTimeMillis() + "." + extension);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
