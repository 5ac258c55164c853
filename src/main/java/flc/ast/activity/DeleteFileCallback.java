package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.k_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteFileCallback implements RxUtil.Callback {
    public final FolderActivity activity;

    public DeleteFileCallback(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        (new Handler()).postDelayed(new ActivityRunnable(this, 16), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        k_2.g(FolderActivity.getSelPath(activity));
        e.onNext(Boolean.TRUE);
    }


}
