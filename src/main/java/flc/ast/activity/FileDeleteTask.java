/*
 * Turns the activity's selected path into a Uri with UriUtil and deletes it through the content
 * resolver. It then emits completion and posts ActivityRunnable with selector 10 after 500 ms.
 */
package flc.ast.activity;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class FileDeleteTask implements RxUtil.Callback<String> {
public final DocumentDeleteCallback owner;

public FileDeleteTask(DocumentDeleteCallback documentDeleteCallback) {
this.owner=documentDeleteCallback;
}

public void doBackground(ObservableEmitter emitter) {
Uri uri = UriUtil.path2Uri(owner.activity.mContext, FileDocumentActivity.getSelPath(owner.activity));
ContentResolver contentResolver = owner.activity.mContext.getContentResolver();
// The returned count of deleted rows is not checked; completion is emitted either way.
contentResolver.delete(uri, null, null);
emitter.onNext("");
}

public void accept(String s) {
   new Handler().postDelayed(new ActivityRunnable(this, 10), 500);
}
}
