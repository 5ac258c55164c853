/*
 * Thin wrappers over java.io.File for testing, joining and splitting paths by the platform's
 * rules.
 */
package pdf;

import java.io.File;

/**
 * File path helpers.
 */
public abstract class PathUtil {
    public static boolean isAbsolute(String path) {
        return new File(path).isAbsolute();
    }

    /**
     * Joins a directory and a relative path; a null or empty directory gives the path alone.
     */
    public static String combine(String directory, String path) {
        if (directory == null || directory.isEmpty()) {
            return path;
        }
        return new File(directory, path).getPath();
    }

    public static String join(String directory, String name) {
        // Unlike combine, there is no empty check: File resolves a name under an empty directory
        // against the system's default directory instead of returning it alone.
        return new File(directory, name).getPath();
    }

    /**
     * The part after the last '/' or '\': "C:\Templates\Normal.dotm" gives "Normal.dotm".
     */
    public static String getFileName(String path) {
        // Both separators are searched whatever the platform; with none, lastIndexOf gives -1 and
        // the whole path is returned.
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }
}
