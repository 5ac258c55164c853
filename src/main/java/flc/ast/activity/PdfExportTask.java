/*
 * Renames the document screen's selected file to the name held by DocumentRenameCallback plus
 * .pdf, so "notes" becomes notes.pdf. It then posts ActivityRunnable with selector 9 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PdfExportTask implements RxUtil.Callback<Boolean> {
public final DocumentRenameCallback owner;

public PdfExportTask(DocumentRenameCallback documentRenameCallback) {
this.owner=documentRenameCallback;
}

public void doBackground(ObservableEmitter emitter) {
FileUtils.rename(FileDocumentActivity.getSelPath(owner.activity), owner.fileName + ".pdf");
emitter.onNext(true);
}

public void accept(Boolean aBoolean) {
new Handler().postDelayed(new ActivityRunnable(this, 9), 500);
}
}
