/*
 * Starts ImgToPdfActivity's album load once media access is granted. Only onGranted is overridden
 * here.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ImgToPdfPermissionCallback extends StkPermissionHelper.ACallback {
    public final ImgToPdfActivity activity;

    public ImgToPdfPermissionCallback(ImgToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        ImgToPdfActivity.loadData(activity);
    }


}
