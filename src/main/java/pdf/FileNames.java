/*
 * Turns stored resource paths into platform paths under an export directory.
 */
package pdf;

import java.io.File;

/**
 * Resource file names inside an export.
 */
public abstract class FileNames {
    /**
     * Uses the platform's separator for both '/' and '\'.
     */
    public static String normalize(String path) {
        // On Unix, "a\b/c" becomes "a/b/c".
        return path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
    }

    /**
     * An absolute path stays as it is; a relative one is placed under the directory. Null stays
     * null.
     */
    public static String resolve(String directory, String path) {
        // An absolute path is returned without its separators being normalized.
        if (path == null || PathUtil.isAbsolute(path)) {
            return path;
        }
        // Only the relative path is normalized; the directory is passed on as given.
        return PathUtil.combine(directory, normalize(path));
    }
}
