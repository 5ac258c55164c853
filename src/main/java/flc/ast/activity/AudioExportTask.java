/*
 * Copies the edited audio at the owner's output path into public storage, named by the activity's
 * new name followed directly by its selected format, then closes the progress dialog and posts
 * ActivityRunnable with selector 5 after a 500 ms delay.
 */
package flc.ast.activity;

import android.content.Context;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class AudioExportTask implements RxUtil.Callback<String> {
public final ConvMusicCallback owner;

public AudioExportTask(ConvMusicCallback owner) {
this.owner = owner;
}

public void doBackground(ObservableEmitter emitter) {
Context c=owner.activity.mContext;
String title = ConvMusicActivity.getNewName(owner.activity)+ConvMusicActivity.getSelFormat(owner.activity);
FileP2pUtil.copyPrivateAudioToPublic(c, owner.outputPath,title);
emitter.onNext("");
}

public void accept(String s) {
owner.activity.dismissDialog();
new Handler().postDelayed(new ActivityRunnable(this, 5), 500);
}
}
