/*
 * Holds the new name the user entered. Once permission is granted, it shows the renaming dialog
 * and starts PdfExportTask, which renames the selected file to that name plus .pdf.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DocumentRenameCallback extends StkPermissionHelper.ACallback {
public final FileDocumentActivity activity;
public final String fileName;

public DocumentRenameCallback(FileDocumentActivity fileDocumentActivity, String s) {
this.activity = fileDocumentActivity;
this.fileName = s;
}

public void onGranted() {
      activity.showDialog(activity.getString(R.string.renaming));
         RxUtil.create(new PdfExportTask(this));
}
}
