/*
 * Once permission is granted, shows the deleting progress dialog and starts FileDeleteTask, which
 * removes the activity's selected file.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DocumentDeleteCallback extends StkPermissionHelper.ACallback {
public final FileDocumentActivity activity;

public DocumentDeleteCallback(FileDocumentActivity fileDocumentActivity) {
this.activity = fileDocumentActivity;
}

public void onGranted() {
activity.showDialog(activity.getString(R.string.deleting));
    RxUtil.create(new FileDeleteTask(this));
}
}
