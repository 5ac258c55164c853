/*
 * Copies each picked media entry into FolderActivity's folder inside doBackground, then emits TRUE
 * once every copy has been attempted. accept receives that value and, after a 500 ms delay, posts
 * an ActivityRunnable with code 17 back to the activity. The list and the activity are fixed at
 * construction and never changed.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class CopyMediaCallback implements RxUtil.Callback {
    public final List mediaList;
    public final FolderActivity activity;

    public CopyMediaCallback(FolderActivity activity, List mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public final void accept(Object result) {
        (new Handler()).postDelayed(new ActivityRunnable(this, 17), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        Iterator iterator = this.mediaList.iterator();
        // Starts at 0, so the first copy simply takes the current clock time.
        long stamp = 0;

        while (iterator.hasNext()) {
            SelectMediaEntity entity = (SelectMediaEntity) iterator.next();
            // Copies made within one millisecond take the next stamp, so none replaces another.
            stamp = Math.max(System.currentTimeMillis(), stamp + 1);
            // Every copy ends in .mp4 whatever the source type. Example: two copies made while the
            // clock reads 1000 are named Tmp_1000.mp4 and Tmp_1001.mp4.
            String destPath = FolderActivity.folderPath + "/Tmp_" + stamp + ".mp4";
            FileUtils.copy(entity.getPath(), destPath);
        }

        e.onNext(Boolean.TRUE);
    }


}
