/*
 * Permission callback that, once access is granted, reloads FileMusicActivity's data through its
 * static refreshData.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileMusicScanCallback extends StkPermissionHelper.ACallback {
    public final FileMusicActivity activity;

    public FileMusicScanCallback(FileMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        FileMusicActivity.refreshData(activity);
    }
}
