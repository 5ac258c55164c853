package app.task;

import android.os.Handler;

import action.DelayedAction;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.fragment.PlayFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import util.IntRangeSearch;

public final class AddVideoTask implements RxUtil.Callback {
    public final PlayFragment fragment;
    /**
     * Elements must be SelectMediaEntity, or the cast in the loop throws.
     */
    public final List selected;

    public AddVideoTask(PlayFragment fragment, List list) {
        this.fragment = fragment;
        this.selected = list;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new DelayedAction(this, 5), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String dir = PathUtils.getExternalAppFilesPath() + "/myVideo";
        // copy each selected video into the video folder under a timestamped name
        long stamp = 0;
        for (SelectMediaEntity selectMediaEntity : (List<SelectMediaEntity>) this.selected) {
            // Every copy gets an .mp4 name, such as dir + "/Tmp_<millis>.mp4", whatever the
            // source's own extension.
            // Copies made within one millisecond take the next stamp, so none replaces another.
            stamp = Math.max(System.currentTimeMillis(), stamp + 1);
            String target = IntRangeSearch.concat(dir, "/Tmp_").append(stamp).append(".mp4").toString();
            FileUtils.copy(selectMediaEntity.getPath(), target);
        }
        // TRUE is emitted even for an empty list, where nothing is copied.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
