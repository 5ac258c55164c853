/*
 * Loads the device's images or videos for FilePictureActivity in doBackground, groups them into
 * album beans, and emits the list. accept then shows either the albums or the noData view. It also
 * records through setHaveData whether anything was found, so the activity can act on that later.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mapper.MediaEntryMapper;
import media.MediaLoader2;
import stark.common.basic.utils.RxUtil;

public final class LoadPicturesCallback implements RxUtil.Callback {
    public final FilePictureActivity activity;

    public LoadPicturesCallback(FilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;

        if (list != null && list.size() > 0) {
            FilePictureActivity.getDetailsAdapter(activity).setList(list);
            activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            activity.mDataBinding.noData.setVisibility(View.GONE);
            // The haveData flag always matches which view is visible: true with the list, false
            // with noData.
            FilePictureActivity.setHaveData(activity, true);
        } else {
            activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
            activity.mDataBinding.noData.setVisibility(View.VISIBLE);
            FilePictureActivity.setHaveData(activity, false);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        ArrayList list = new ArrayList<>();
        // 2 loads videos, 1 loads images
        ArrayList all = MediaLoader2.loadMedia(this.activity.mContext, FilePictureActivity.isVideo ? 2 : 1);
        if (all.size() > 0) {
            // An empty result skips the mapper and emits an empty list, which accept treats as no
            // data.
            list.addAll(MediaEntryMapper.toAlbumBeans(all));
        }

        e.onNext(list);
    }

}
