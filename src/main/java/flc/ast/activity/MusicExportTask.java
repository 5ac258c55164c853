/*
 * Renames the music screen's selected file to the owner's path string plus the file's original
 * extension. It then emits true and posts ActivityRunnable with selector 11 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class MusicExportTask implements RxUtil.Callback<Boolean> {
public final FileMusicPermissionCallback owner;

public MusicExportTask(FileMusicPermissionCallback fileMusicPermissionCallback) {
this.owner=fileMusicPermissionCallback;
}

public void doBackground(ObservableEmitter emitter) {
// The old extension is kept: old.m4a with owner.path "mix" gets the new name mix.m4a. The rename
// result is not checked.
String name = FileUtils.getFileExtension(FileMusicActivity.getSelPath(owner.activity));
FileUtils.rename(FileMusicActivity.getSelPath(owner.activity), owner.path + "." + name);
emitter.onNext(true);
}

public void accept(Boolean aBoolean) {
new Handler().postDelayed(new ActivityRunnable(this,11),500);
}
}
