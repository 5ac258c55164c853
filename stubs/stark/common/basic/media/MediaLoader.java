// Stand-in for the stark framework's MediaLoader (stark.common.basic, not in any registry): lists the
// documents or audio files on the device's external storage, newest first.
package stark.common.basic.media;

import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {
    /** The files whose type (from the extension) is one of the MIME types. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        for (File file : scan()) {
            if (mimeTypes.contains(mimeOf(file))) {
                list.add(new MediaInfo(file.getName(), file.getAbsolutePath(), Uri.fromFile(file).toString(),
                        file.length()));
            }
        }
        return list;
    }

    /** The files of an audio type. */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (File file : scan()) {
            String mime = mimeOf(file);
            if (mime != null && mime.startsWith("audio/")) {
                list.add(new AudioBean(file.getName(), file.getAbsolutePath(), Uri.fromFile(file).toString(),
                        file.length()));
            }
        }
        return list;
    }

    /**
     * Every file under external storage, leaving out hidden folders and Android/ (apps' own data). The
     * root of the public folders is walked too when it is another folder (so it is under Robolectric).
     */
    private static List<File> scan() {
        File root = Environment.getExternalStorageDirectory();
        File publicRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile();
        List<File> files = new ArrayList<>();
        walk(root, root, files);
        if (publicRoot != null && !publicRoot.getAbsoluteFile().equals(root.getAbsoluteFile())) {
            walk(publicRoot, publicRoot, files);
        }
        files.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getPath));
        return files;
    }

    private static void walk(File root, File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                boolean skip = child.getName().startsWith(".")
                        || (dir.equals(root) && child.getName().equals("Android"));
                if (!skip) {
                    walk(root, child, out);
                }
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot == -1) {
            return null;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.ROOT));
    }
}
