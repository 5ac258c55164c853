// Stand-in for AndroidUtilCode's UtilsBridge under its short name i_2 (the obfuscated utilcodex build is
// in no registry): the Application without a Context, bitmap check, media scan, image check, size
// text, dp to px, the app's version name, and RomUtils' ROM detection (the brand names b to u, the
// cached ROM info v).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public final class i_2 {
    public static final String[] b = {"huawei"};
    public static final String[] c = {"vivo"};
    public static final String[] d = {"xiaomi"};
    public static final String[] e = {"oppo"};
    public static final String[] f = {"leeco", "letv"};
    public static final String[] g = {"360", "qiku"};
    public static final String[] h = {"zte"};
    public static final String[] i = {"oneplus"};
    public static final String[] j = {"nubia"};
    public static final String[] k = {"coolpad", "yulong"};
    public static final String[] l = {"lg", "lge"};
    public static final String[] m = {"google"};
    public static final String[] n = {"samsung"};
    public static final String[] o = {"meizu"};
    public static final String[] p = {"lenovo"};
    public static final String[] q = {"smartisan", "deltainno"};
    public static final String[] r = {"htc"};
    public static final String[] s = {"sony"};
    public static final String[] t = {"gionee", "amigo"};
    public static final String[] u = {"motorola"};
    public static w_2 v;

    private i_2() {
    }

    /** Whether the brand or the manufacturer names one of the ROM's names. */
    public static boolean B(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ROM version in the system property, else the build's display id, else "unknown". */
    public static String r(String propertyName) {
        String version = "";
        if (!TextUtils.isEmpty(propertyName)) {
            try {
                Class<?> properties = Class.forName("android.os.SystemProperties");
                version = (String) properties.getMethod("get", String.class, String.class).invoke(null, propertyName, "");
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                version = "";
            }
        }
        if ((TextUtils.isEmpty(version) || version.equals("unknown")) && !TextUtils.isEmpty(Build.DISPLAY)) {
            version = Build.DISPLAY.toLowerCase(Locale.ROOT);
        }
        return TextUtils.isEmpty(version) ? "unknown" : version;
    }

    /** The app's version name, or "" when it cannot be read. */
    public static String n() {
        try {
            String name = i().getPackageManager().getPackageInfo(i().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The running Application, read from the framework's ActivityThread as the library does. */
    public static Application i() {
        Application app;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            app = (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current Application", e);
        }
        if (app == null) {
            throw new IllegalStateException("no current Application");
        }
        return app;
    }

    /** isEmptyBitmap. */
    public static boolean z(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /** Asks the media scanner to index the item behind the Uri. */
    public static void E(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        i().sendBroadcast(intent);
    }

    /** Whether the path names a picture, judged by its extension. */
    public static boolean A(String path) {
        String mime = mimeOf(path);
        return mime != null && mime.startsWith("image/");
    }

    /** byte2FitMemorySize: a size in B, KB, MB or GB with the given number of decimals. */
    public static String b(int precision, long byteSize) {
        if (byteSize < 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = byteSize;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + precision + "f" + units[unit], size);
    }

    /** dp2px. */
    public static int e(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /** The MIME type for a file name's extension, or null. */
    static String mimeOf(String path) {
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
