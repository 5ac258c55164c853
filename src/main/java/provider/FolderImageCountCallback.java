/*
 * Counts the media that MediaLoader2.loadMedia returns for type argument 1 and shows the total on
 * the given TextView through the item_count string. Both the loader and the string use the folder
 * adapter's Context.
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
public final class FolderImageCountCallback implements RxUtil.Callback<Integer> {

    public final FolderAdapter folderAdapter;

    public final TextView countView;

    public FolderImageCountCallback(FolderAdapter folderAdapter, TextView tvNum3) {
        this.folderAdapter = folderAdapter;
        this.countView = tvNum3;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        // The emitted size is the Integer that accept formats.
        emitter.onNext(MediaLoader2.loadMedia(folderAdapter.getContext(), 1).size());
    }

    @Override
    public void accept(Integer data) {
        countView.setText(String.format(folderAdapter.getContext().getString(R.string.item_count), data + ""));
    }
}
