/*
 * Counts device audio through MediaLoader.loadAudio in doBackground and emits 0 when the loader
 * returns null. accept then writes the count into the item_count string on the TextView given at
 * construction. The folder adapter only supplies the Context for that string.
 */
package provider;

import android.widget.TextView;

import flc.ast.R;
import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

/**
 * 后台统计音频数量并显示到文本控件
 */
public final class AudioCountCallback implements RxUtil.Callback<Integer> {

    public final FolderAdapter folderAdapter;

    public final TextView countView;

    public AudioCountCallback(FolderAdapter folderAdapter, TextView tvNum6) {
        this.folderAdapter = folderAdapter;
        this.countView = tvNum6;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        List<AudioBean> list = MediaLoader.loadAudio();
        emitter.onNext(list == null ? 0 : list.size());
    }

    @Override
    public void accept(Integer data) {
        // data + "" passes the count as text, so 7 fills the placeholder as "7".
        countView.setText(String.format(folderAdapter.getContext().getString(R.string.item_count), data + ""));
    }
}
