/*
 * Deletes the file currently selected in FileMusicActivity through the content resolver, then
 * schedules a delayed follow-up. doBackground does the delete and emits an empty string only as a
 * completion signal; accept ignores the value.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class FileMusicLoadTask implements RxUtil.Callback<String> {
    public final FileMusicLoadCallback activity;

    public FileMusicLoadTask(FileMusicLoadCallback mBase) {
        this.activity = mBase;
    }

    @Override
    public final void accept(String obj) {
        // new Handler() uses the calling thread's Looper, so accept must run on a thread that has
        // one; the runnable fires after 500 ms.
        new Handler().postDelayed(new ActivityRunnable(this, 12), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> emitter) {
        FileMusicActivity fileMusicActivity = this.activity.activity;
        fileMusicActivity.mContext.getContentResolver().delete(UriUtil.path2Uri(fileMusicActivity.mContext, FileMusicActivity.getSelPath(fileMusicActivity)), null, null);
        emitter.onNext("");
    }
}
