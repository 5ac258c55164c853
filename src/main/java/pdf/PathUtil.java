package pdf;

import java.io.File;

/**
 * File path helpers.
 */
public abstract class PathUtil {
    public static String join(String directory, String name) {
        return new File(directory, name).getPath();
    }
}
