/*
 * Reloads the document list through FileDocumentActivity.refreshData as soon as the permission
 * helper reports that access was granted.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class DocumentPermissionCallback extends StkPermissionHelper.ACallback {
public final FileDocumentActivity activity;

public DocumentPermissionCallback(FileDocumentActivity fileDocumentActivity) {
this.activity = fileDocumentActivity;
}

public void onGranted() {
FileDocumentActivity.refreshData(this.activity);
}
}
