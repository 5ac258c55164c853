// Stand-in for the stark framework's MediaUtil (stark.common.basic, not in any registry): the length of
// a video or audio file, read with Debian's ffprobe.
package stark.common.basic.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MediaUtil {
    private static final String TAG = "MediaUtil";

    /** The duration in milliseconds, 0 when the file is missing or unreadable. */
    public static long getDuration(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String line;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                line = reader.readLine();
            }
            process.waitFor();
            if (line == null || line.trim().isEmpty() || "N/A".equals(line.trim())) {
                return 0;
            }
            return Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            Log.e(TAG, "ffprobe failed for " + path, e);
            return 0;
        }
    }
}
