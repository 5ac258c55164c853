// Stand-in for AndroidUtilCode's ImageUtils (utilcodex is an AAR no registry here serves): the empty
// bitmap check and the picture check by file name.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /** Whether the path names a picture, judged by its extension. */
    public static boolean isImage(String path) {
        // The name's extension alone decides here and the file is never opened, unlike
        // AndroidUtilCode, which reads the file itself to judge whether it is a picture.
        String mime = mimeOf(path);
        return mime != null && mime.startsWith("image/");
    }

    /** The MIME type for a file name's extension, or null. */
    private static String mimeOf(String path) {
        if (path == null) {
            return null;
        }
        String ext = FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
        if (ext.isEmpty()) {
            return null;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : URLConnection.guessContentTypeFromName("x." + ext);
    }
}
