/*
 * Copies the speed-changed video from private to public storage as a background task. It then
 * closes the dialog and posts SpeedRunnable code 2 after 500 ms, which shows the saved toast and
 * opens HomeActivity.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class SpeedCopyCallback implements RxUtil.Callback {
    public final String fileName;
    public final SpeedExportCallback parent;

    public SpeedCopyCallback(SpeedExportCallback speedExportCallback, String str) {
        this.parent = speedExportCallback;
        this.fileName = str;
    }

    @Override
    public final void accept(Object obj) {
        this.parent.activity.dismissDialog();
        new Handler().postDelayed(new SpeedRunnable(this, 2), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileP2pUtil.copyPrivateVideoToPublic(this.parent.activity.mContext, this.fileName);
        // Only the emission matters, since accept ignores the empty string it receives.
        observableEmitter.onNext("");
    }
}
