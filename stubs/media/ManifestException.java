// Stand-in for ExoPlayer's ParserException (ExoPlayer is an AAR no registry here serves; the code names
// the obfuscated type media.ManifestException): a manifest that cannot be read.
package media;

import java.io.IOException;

public class ManifestException extends IOException {
    public ManifestException(String message, Throwable cause) {
        super(message, cause);
    }

    /** For a malformed manifest; message may be null. */
    public static ManifestException create(String message, Throwable cause) {
        // Unlike ExoPlayer's, this sets no malformed-content flag or data type.
        return new ManifestException(message, cause);
    }
}
