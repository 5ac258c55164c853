/*
 * Starts the album load once the media permission is granted, by calling
 * FilePictureActivity.loadData on the activity it holds.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class LoadDataCallback extends StkPermissionHelper.ACallback {
  public final FilePictureActivity activity;

  public LoadDataCallback(FilePictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted() {
    FilePictureActivity.loadData(activity);
  }
}
