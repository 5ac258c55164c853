/*
 * Follows the same flow as the image count, but passes 2 to MediaLoader2.loadMedia and formats the
 * result with the video_count string instead of item_count. The TextView to update is fixed at
 * construction.
 */
package provider;

import android.widget.TextView;

import flc.ast.R;
import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import media.MediaLoader2;

import stark.common.basic.utils.RxUtil;

/**
 * 后台统计数量并显示到文本控件
 */
public final class FolderVideoCountCallback implements RxUtil.Callback<Integer> {

    public final FolderAdapter folderAdapter;

    public final TextView countView;

    public FolderVideoCountCallback(FolderAdapter folderAdapter, TextView tvNum4) {
        this.folderAdapter = folderAdapter;
        this.countView = tvNum4;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaLoader2.loadMedia(folderAdapter.getContext(), 2).size());
    }

    @Override
    public void accept(Integer data) {
        // Uses video_count here, where the image count uses item_count. A count of 3 is passed as
        // "3".
        countView.setText(String.format(folderAdapter.getContext().getString(R.string.video_count), data + ""));
    }
}
