/*
 * Copies the extracted audio at ExtractResultActivity.resultPath into public storage, named as the
 * activity's new name plus .mp3. It then closes the progress dialog and posts ActivityRunnable
 * with selector 8 after a 500 ms delay.
 */
package flc.ast.activity;

import android.content.Context;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class ExtractAudioExportTask implements RxUtil.Callback<String> {
public final ExtractResultActivity activity;

public ExtractAudioExportTask(ExtractResultActivity extractResultActivity) {
this.activity=extractResultActivity;
}

public void doBackground(ObservableEmitter emitter) {
Context c=activity.mContext;
FileP2pUtil.copyPrivateAudioToPublic(c, ExtractResultActivity.resultPath,ExtractResultActivity.getNewName(activity)+".mp3");
emitter.onNext("");
}

public void accept(String s) {
activity.dismissDialog();
new Handler().postDelayed(new ActivityRunnable(this, 8), 500);
}
}
