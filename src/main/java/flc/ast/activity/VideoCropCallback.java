/*
 * Reacts to the crop job for VideoCropActivity. Each progress report shows the saving dialog, and
 * success hands the output path to a CopyVideoCallback through RxUtil. Failure closes the dialog
 * and shows the crop-failed toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import videoedit.VideoProcessListener;

import stark.common.basic.utils.RxUtil;

public final class VideoCropCallback implements VideoProcessListener {
    public final VideoCropActivity activity;

    public VideoCropCallback(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int i) {
        this.activity.showDialog(this.activity.getString(R.string.saving));
    }

    @Override
    public final void onSuccess(String str) {
        RxUtil.create(new CopyVideoCallback(this, str));
    }

    @Override
    public final void onFailure() {
        this.activity.dismissDialog();
        ToastUtils.showShort((int) R.string.crop_failed);
    }
}
