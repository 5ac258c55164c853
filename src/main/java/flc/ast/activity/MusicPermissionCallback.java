/*
 * Starts SelMusicActivity's data load once the requested permission is granted; only onGranted is
 * overridden, so nothing here reacts to a denial.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class MusicPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelMusicActivity activity;

    public MusicPermissionCallback(SelMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelMusicActivity.loadData(this.activity);
    }
}
