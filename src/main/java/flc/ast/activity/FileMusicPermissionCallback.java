/*
 * Permission callback bound to an activity and a path. Once access is granted, it shows a
 * converting dialog and then starts the export task.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class FileMusicPermissionCallback extends StkPermissionHelper.ACallback {

    public final FileMusicActivity activity;

    public final String path;

    public FileMusicPermissionCallback(FileMusicActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onGranted() {
        activity.showDialog(activity.getString(R.string.tip_converting));
        // The task receives this callback, which is how it reaches both the activity and the path.
        RxUtil.create(new MusicExportTask(this));
    }
}
