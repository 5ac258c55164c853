/*
 * Listens to a video speed change. Progress writes the saving text and a percent into the dialog,
 * failure closes the dialog and toasts speed_failed, and success starts SpeedCopyCallback with the
 * output path.
 */
package flc.ast.activity;

import flc.ast.R;

import videoedit.VideoProcessListener;
import stark.common.basic.utils.RxUtil;

public final class SpeedExportCallback implements VideoProcessListener {
    public final VideoSpeedActivity activity;

    public SpeedExportCallback(VideoSpeedActivity videoSpeedActivity) {
        this.activity = videoSpeedActivity;
    }

    @Override
    public final void onFailure() {
        this.activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.speed_failed);
    }

    @Override
    public final void onProgress(int i2) {
        VideoSpeedActivity videoSpeedActivity = this.activity;
        // For example, a progress of 42 gives the saving text followed by "42%".
        videoSpeedActivity.showDialog(videoSpeedActivity.getString(R.string.saving) + i2 + "%");
    }

    @Override
    public final void onSuccess(String str) {
        RxUtil.create(new SpeedCopyCallback(this, str));
    }
}
