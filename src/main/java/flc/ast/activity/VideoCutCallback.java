/*
 * Follows a video cut. Progress shows edit_progress plus the percent in the dialog, and failure
 * closes the dialog and toasts edit_failed. Success switches the dialog text to saving and hands
 * the output path to CopyCutVideoCallback.
 */
package flc.ast.activity;

import flc.ast.R;

import videoedit.VideoProcessListener;
import stark.common.basic.utils.RxUtil;

public final class VideoCutCallback implements VideoProcessListener {
    public final VideoCutActivity activity;

    public VideoCutCallback(VideoCutActivity videoCutActivity) {
        this.activity = videoCutActivity;
    }

    @Override
    public final void onFailure() {
        this.activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.edit_failed);
    }

    @Override
    public final void onProgress(int i2) {
        VideoCutActivity videoCutActivity = this.activity;
        videoCutActivity.showDialog(videoCutActivity.getString(R.string.edit_progress) + i2 + "%");
    }

    @Override
    public final void onSuccess(String str) {
        VideoCutActivity videoCutActivity = this.activity;
        // The dialog stays open through the copy, with its text changed to saving.
        videoCutActivity.showDialog(videoCutActivity.getString(R.string.saving));
        RxUtil.create(new CopyCutVideoCallback(this, str));
    }
}
