/*
 * Copies the processed video at the path reported by ConvVideoListener into public storage, then
 * posts ActivityRunnable with selector 7 after 500 ms. Unlike the audio exports, accept here does
 * not dismiss the dialog.
 */
package flc.ast.activity;

import android.content.Context;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoExportTask implements RxUtil.Callback<String> {
public final ConvVideoListener owner;

public final String path;

public VideoExportTask(ConvVideoListener convVideoListener, String path) {
this.owner = convVideoListener;
this.path = path;
}

public void doBackground(ObservableEmitter emitter) {
Context c=owner.activity.mContext;
FileP2pUtil.copyPrivateVideoToPublic(c, path);
emitter.onNext("");
}

public void accept(String s) {
new Handler().postDelayed(new ActivityRunnable(this, 7), 500);
}
}
