/*
 * Holds an export's source and output directories; initialize is meant to run before output is
 * written, so that the output directory tree exists.
 */
package app.render;

import java.io.File;

/**
 * Where an export reads its resources from and writes them to.
 */
public final class ResourceContext {
    public String baseDirectory;
    public String outputDirectory;

    /**
     * Makes the output directory if it is missing.
     */
    public final void initialize() {
        if (this.outputDirectory != null) {
            // mkdirs also makes missing parent directories, and its boolean result is not checked.
            new File(this.outputDirectory).mkdirs();
        }
    }
}
