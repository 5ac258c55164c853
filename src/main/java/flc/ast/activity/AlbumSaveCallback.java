package flc.ast.activity;

import android.os.Handler;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AlbumSaveCallback implements RxUtil.Callback {
    public final AlbumDetailsActivity activity;
    public final List entities;

    public AlbumSaveCallback(AlbumDetailsActivity albumDetailsActivity, List list) {
        this.activity = albumDetailsActivity;
        this.entities = list;
    }

    @Override
    public final void accept(Object obj) {
        // ActivityRunnable position 2 closes the dialog and reloads without leaving edit mode.
        new Handler().postDelayed(new ActivityRunnable(this, 2), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        long stamp = 0;
        for (SelectMediaEntity path : (List<SelectMediaEntity>) this.entities) {
            // Each picked item is copied into the album as "Tmp_" plus the current time in
            // milliseconds and ".png", e.g. albumPath + "/Tmp_1234567890123.png". The source's own
            // extension is not kept. Copies made within one millisecond take the next stamp, so
            // none replaces another.
            stamp = Math.max(System.currentTimeMillis(), stamp + 1);
            String str = AlbumDetailsActivity.albumPath + "/Tmp_" + stamp + ".png";
            com.blankj.utilcode.util.FileUtils.copy(path.getPath(), str);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
