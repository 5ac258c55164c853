// Stand-in for ExoPlayer's DataSourceInputStream (ExoPlayer is an AAR no registry here serves; the code
// names the obfuscated type loader.SourceInputStream): the stream of a loaded source.
package loader;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceInputStream extends FilterInputStream {
    /**
     * Wraps any InputStream, whereas DataSourceInputStream opens a DataSource on its first read.
     */
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
