/*
 * Counts the documents MediaLoader.loadDoc finds for the stored file list and shows the number in
 * tvDocNum. doBackground emits the count, and accept formats the value it receives with
 * R.string.count.
 */
package app.task;

import flc.ast.R;
import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class DocCountTask implements RxUtil.Callback {
    public final FileFragment fragment;
    public final ArrayList files;

    public DocCountTask(FileFragment fileFragment, ArrayList arrayList) {
        this.fragment = fileFragment;
        this.files = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        // obj + "" turns the value into text, so a count of 7 fills the format with "7".
        this.fragment.mDataBinding.tvDocNum.setText(String.format(this.fragment.getString(R.string.count), obj + ""));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<MediaInfo> loadDoc = MediaLoader.loadDoc(this.files);
        // A null list counts as 0.
        observableEmitter.onNext(loadDoc == null ? 0 : loadDoc.size());
    }
}
