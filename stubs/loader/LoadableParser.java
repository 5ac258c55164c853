// Stand-in for ExoPlayer's ParsingLoadable.Parser (ExoPlayer is an AAR no registry here serves; the code
// names the obfuscated type loader.LoadableParser): turns a loaded stream into an object.
package loader;

import android.net.Uri;

import java.io.IOException;

public interface LoadableParser {
    /**
     * Returns Object and takes a SourceInputStream, where ExoPlayer's Parser is generic and takes
     * any InputStream.
     */
    Object parse(Uri uri, SourceInputStream inputStream) throws IOException;
}
