/*
 * Loads the device's images or videos for ImgToPdfActivity in doBackground, groups them into album
 * beans with MediaEntryMapper, and emits the list. accept shows the list, or hides it and shows
 * noData when the list is null or empty.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mapper.MediaEntryMapper;
import media.MediaLoader2;
import stark.common.basic.utils.RxUtil;

public final class LoadAlbumCallback implements RxUtil.Callback {
    public final ImgToPdfActivity activity;

    public LoadAlbumCallback(ImgToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        if (list != null && list.size() > 0) {
            ImgToPdfActivity.getDetailsAdapter(activity).setList(list);
            this.activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.noData.setVisibility(View.GONE);
        } else {
            this.activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
            this.activity.mDataBinding.noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        List list = new ArrayList<>();
        // 2 loads videos, 1 loads images
        ArrayList all = MediaLoader2.loadMedia(activity.mContext, ImgToPdfActivity.getIsVideo(activity) ? 2 : 1);
        if (all.size() > 0) {
            // The mapper is skipped when nothing is found. The empty list then reaches accept,
            // which shows the noData view.
            list.addAll(MediaEntryMapper.toAlbumBeans(all));
        }

        e.onNext(list);
    }


}
