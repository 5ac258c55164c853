// Stand-in for the stark framework's FileP2pUtil (stark.common.basic, not in any registry): copies an
// app-private audio or video file into the public Music or Movies folder and registers it with
// MediaStore.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    /** Copies the audio as displayName into Music; returns its Uri, or null when the copy failed. */
    public static Uri copyPrivateAudioToPublic(Context context, String path, String displayName) {
        return copyToPublic(context, path, Environment.DIRECTORY_MUSIC, displayName);
    }

    /** Copies the video under its own name into Movies; returns its Uri, or null when the copy failed. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES, new File(path).getName());
    }

    private static Uri copyToPublic(Context context, String path, String publicDir, String displayName) {
        File dir = Environment.getExternalStoragePublicDirectory(publicDir);
        File dest = new File(dir, displayName);
        // An existing file of that name is kept; the copy gets "name(1).ext", "name(2).ext", ...
        for (int i = 1; dest.exists(); i++) {
            String ext = FileUtils.getFileExtension(displayName);
            dest = new File(dir, FileUtils.getFileNameNoExtension(displayName) + "(" + i + ")"
                    + (ext.isEmpty() ? "" : "." + ext));
        }
        if (!FileUtils.copy(path, dest.getAbsolutePath())) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
        return UriUtil.path2Uri(context, dest.getAbsolutePath());
    }
}
