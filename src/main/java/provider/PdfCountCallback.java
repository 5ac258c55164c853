/*
 * Counts documents whose MIME type is in the list given at construction, through
 * MediaLoader.loadDoc in doBackground, and treats a null result as 0. accept shows the count
 * through the doc_count string, using the folder adapter's Context.
 */
package provider;

import android.widget.TextView;

import flc.ast.R;
import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * 后台统计文档数量并显示到文本控件
 */
public final class PdfCountCallback implements RxUtil.Callback<Integer> {

    public final FolderAdapter folderAdapter;

    /**
     * The caller's list is stored as passed, so MultiTypeItemProvider's single application/pdf
     * entry limits the count to PDFs.
     */
    public final ArrayList<String> pdfMimeTypes;

    public final TextView countView;

    public PdfCountCallback(FolderAdapter folderAdapter, ArrayList<String> mimeTypeList, TextView tvNum5) {
        this.folderAdapter = folderAdapter;
        this.pdfMimeTypes = mimeTypeList;
        this.countView = tvNum5;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        List<MediaInfo> list = MediaLoader.loadDoc(pdfMimeTypes);
        emitter.onNext(list == null ? 0 : list.size());
    }

    @Override
    public void accept(Integer data) {
        countView.setText(String.format(folderAdapter.getContext().getString(R.string.doc_count), data + ""));
    }
}
