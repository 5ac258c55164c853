package flc.ast.activity;

import videoedit.VideoProcessListener;

import stark.common.basic.utils.RxUtil;

/**
 * Starts the public-copy export with the output path only when video processing succeeds.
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
}
}
