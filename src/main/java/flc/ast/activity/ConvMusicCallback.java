package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;

/**
 * Starts the public-copy export only when editing succeeds; a failure closes the progress dialog
 * and says so, and progress does nothing.
 */
public final class ConvMusicCallback implements OnEditorListener {
public final ConvMusicActivity activity;
public final String outputPath;

public ConvMusicCallback(ConvMusicActivity convMusicActivity, String outputPath) {
this.activity=convMusicActivity;
this.outputPath=outputPath;
}

public void onSuccess() {
RxUtil.create(new AudioExportTask(this));
}

public void onFailure() {
activity.dismissDialog();
ToastUtils.showShort(R.string.edit_failed);
}

public void onProgress(float v) {
}
}
