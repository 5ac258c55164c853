package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import videoedit.VideoProcessListener;

import stark.common.basic.utils.RxUtil;

/**
 * Starts the public-copy export with the output path only when video processing succeeds; a
 * failure closes the progress dialog and says so.
 */
public final class ConvVideoListener implements VideoProcessListener {
public final ConvVideoActivity activity;

public ConvVideoListener(ConvVideoActivity convVideoActivity) {
this.activity=convVideoActivity;
}

public void onProgress(int i) {
}

public void onSuccess(String s) {
RxUtil.create(new VideoExportTask(this, s));
}

public void onFailure() {
activity.dismissDialog();
ToastUtils.showShort(R.string.edit_failed);
}
}
