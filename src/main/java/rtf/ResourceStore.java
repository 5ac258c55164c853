/*
 * Loads a resource file whole into memory, resolving its name against a base folder unless the
 * name is absolute or no base is given.
 */
package rtf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the files a document refers to, by name relative to the document's folder.
 */
public class ResourceStore {
    /**
     * The file's bytes; null when it cannot be read and quiet is set. basePath null reads the name
     * as it is.
     */
    public byte[] loadResource(String basePath, String name, boolean quiet) {
        File file = basePath == null || new File(name).isAbsolute() ? new File(name) : new File(basePath, name);
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // With quiet unset, the IOException is rethrown unchecked instead.
            if (quiet) {
                return null;
            }
            throw new java.io.UncheckedIOException(e);
        }
    }
}
