package flc.ast.activity;

import VideoHandle.OnEditorListener;

import stark.common.basic.utils.RxUtil;

/**
 * Starts the public-copy export only when editing succeeds; failure and progress do nothing.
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
}

public void onProgress(float v) {
}
}
