/*
 * Creates the folder for a new private album under the app's external files path and reports
 * through a Boolean whether it was made. doBackground emits FALSE when the folder already exists
 * and TRUE after calling mkdir. accept passes that value to dispatch code 6 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class CreateAlbumFileTask implements RxUtil.Callback {
    public final AlbumPrivacyActivity activity;
    public final String folderName;

    public CreateAlbumFileTask(AlbumPrivacyActivity albumPrivacyActivity, String str) {
        this.activity = albumPrivacyActivity;
        this.folderName = str;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new dispatch.DispatchRunnable(6, this, (Boolean) obj), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The name is appended as given, so "Trips" maps to myPrivacy/Trips. File.mkdir creates
        // only the last level, so myPrivacy must already exist.
        File file = new File(com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/myPrivacy/" + this.folderName);
        if (file.exists()) {
            observableEmitter.onNext(Boolean.FALSE);
            return;
        }
        file.mkdir();
        observableEmitter.onNext(Boolean.TRUE);
    }
}
