/*
 * Permission callback for FileMusicActivity: once access is granted, it shows a loading dialog and
 * starts FileMusicLoadTask through RxUtil, passing itself so the task can reach the activity
 * through the public field.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class FileMusicLoadCallback extends StkPermissionHelper.ACallback {
    public final FileMusicActivity activity;

    public FileMusicLoadCallback(FileMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showDialog(activity.getString(R.string.file_loading_delete));
        RxUtil.create(new FileMusicLoadTask(this));
    }
}
