/*
 * Carries a delete on once storage permission is granted: it shows the deleting progress dialog on
 * the activity, then passes the work to PictureDeleteCallback through RxUtil.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DeleteAlbumCallback extends StkPermissionHelper.ACallback {
  public final FilePictureActivity activity;

  public DeleteAlbumCallback(FilePictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.deleting));

    RxUtil.create(new PictureDeleteCallback(this));
  }
}
