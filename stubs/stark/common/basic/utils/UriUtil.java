// Stand-in for the stark framework's UriUtil (stark.common.basic, not in any registry): the MediaStore
// content Uri of a file, registering the file when MediaStore does not know it yet.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class UriUtil {
    private static final String TAG = "UriUtil";

    /** The file's row in MediaStore's files table; a file: Uri when MediaStore can't be reached. */
    public static Uri path2Uri(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        File file = new File(path);
        try {
            try (Cursor cursor = context.getContentResolver().query(files,
                    new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?",
                    new String[]{file.getAbsolutePath()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(files, cursor.getLong(0));
                }
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            Uri uri = context.getContentResolver().insert(files, values);
            if (uri != null) {
                return uri;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "MediaStore lookup failed for " + path, e);
        }
        return Uri.fromFile(file);
    }
}
