/*
 * Saves the activity's bitmap, in its chosen format, to a DCIM subfolder named after the app's
 * package. Below Android Q it writes the file directly, which needs storage permission, and then
 * broadcasts a media scan. From Q on it inserts a pending MediaStore row, streams the image into
 * it and clears the pending flag. In either case it then emits completion and posts
 * ActivityRunnable with selector 4 after 500 ms.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.RxUtil;

public final class ConvImageTask implements RxUtil.Callback<String> {
public final ConvImageActivity activity;

public ConvImageTask(ConvImageActivity activity) {
this.activity = activity;
}

public void doBackground(ObservableEmitter emitter) {
Bitmap bitmap=ConvImageActivity.getMyBitmap(activity);
Bitmap.CompressFormat compressFormat=ConvImageActivity.getFormat(activity);
String newPath = "";
// The subfolder falls back to the application's package name, so images land in DCIM/<package>.
if (TextUtils.isEmpty(newPath)) {
newPath = Utils.getApp().getPackageName();
}
// JPEG gets the extension JPG; other formats use their enum name, such as PNG.
String ext = Bitmap.CompressFormat.JPEG.equals(compressFormat)
? "JPG" : compressFormat.name();
// The name is the current time in milliseconds, then _100, then the extension, e.g.
// 123456_100.PNG.
String fileName = System.currentTimeMillis() + "_" + 100
+ "." + ext;
File file;
boolean saved = false;
OutputStream os = null;
if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
// Without write permission nothing is saved; only an error is logged.
if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
Log.e("ImageUtils", "save to album need storage permission");
} else {
file = new File(Environment.getExternalStoragePublicDirectory(
Environment.DIRECTORY_DCIM),
newPath + "/" + fileName);

if (ImageUtils.isEmptyBitmap(bitmap)) {
Log.e("ImageUtils", "bitmap is empty.");
} else if (bitmap.isRecycled()) {
Log.e("ImageUtils", "bitmap is recycled.");
} else {
// Replace any existing file, then create a fresh one
boolean created;
// Any existing file is deleted and the parent folders are created first; if either step fails,
// creation counts as failed.
if ((!file.exists() || file.delete()) && FileUtils.createOrExistsDir(file.getParentFile())) {
try {
created = file.createNewFile();
} catch (IOException e) {
e.printStackTrace();
created = false;
}
} else {
created = false;
}
if (!created) {
Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
} else {
try {
os = new BufferedOutputStream(new FileOutputStream(file));
// Quality 100 is the highest. saved is true only when compress reports success, and the stream is
// closed in finally either way.
saved = bitmap.compress(compressFormat, 100, os);
} catch (IOException e) {
e.printStackTrace();

} finally {
try {
if (null != os) {
os.close();
}
} catch (IOException e) {
e.printStackTrace();
}
}
}
}
// The scan broadcast is sent only after a successful write, so the gallery indexes the new file.
if (saved) {
if (file.exists()) {
Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
Utils.getApp().sendBroadcast(intent);
}
}
}
} else {
ContentValues values = new ContentValues();
values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
Uri external;
if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
} else {
external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
}
values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + newPath);
// IS_PENDING 1 hides the row from other apps until it is reset to 0 after the write.
values.put(MediaStore.Images.Media.IS_PENDING, 1);
Uri insertUri = Utils.getApp().getContentResolver().insert(external, values);
if (insertUri != null) {
try {
os = Utils.getApp().getContentResolver().openOutputStream(insertUri);
bitmap.compress(compressFormat, 100, os);

values.clear();
values.put(MediaStore.Images.Media.IS_PENDING, 0);
Utils.getApp().getContentResolver().update(insertUri, values, null, null);

FileUtils.notifySystemToScan(insertUri);

} catch (Exception e) {
// A failure while writing removes the half-created row.
Utils.getApp().getContentResolver().delete(insertUri, null, null);
e.printStackTrace();
} finally {
try {
if (null != os) {
os.close();
}
} catch (IOException e) {
e.printStackTrace();
}
}
}
}
// Reached after the successful paths and after the logged-failure paths, so accept runs either
// way; the emitted string is not used.
emitter.onNext("");
}

public void accept(String s) {
new Handler().postDelayed(new ActivityRunnable(this, 4), 500);
}
}
