// Stand-in for the stark framework's WorkPathUtil (stark.common.basic, not in any registry): fresh file
// paths in the app's work folders for edited audio and video.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkPathUtil {
    private static final AtomicInteger sCounter = new AtomicInteger();

    /** A path named exactly as given (name with extension) in the audio work folder. */
    public static String generateAudioFilePathByName(String name) {
        return new File(workDir("audio"), name).getAbsolutePath();
    }

    /**
     * A new path in the video work folder, keeping the extension of the given name or path (mp4 when it
     * has none).
     */
    public static String generateVideoFilePath(String nameOrPath) {
        String ext = FileUtils.getFileExtension(nameOrPath);
        if (ext.isEmpty()) {
            ext = "mp4";
        }
        String name = "video_" + System.currentTimeMillis() + "_" + sCounter.incrementAndGet() + "." + ext;
        return new File(workDir("video"), name).getAbsolutePath();
    }

    private static File workDir(String kind) {
        File dir = new File(PathUtils.getExternalAppFilesPath(), "work/" + kind);
        FileUtils.createOrExistsDir(dir);
        return dir;
    }
}
