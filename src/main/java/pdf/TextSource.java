package pdf;

import java.io.StringReader;

/**
 * Reads the characters of a string.
 */
public final class TextSource extends StringReader {
    public TextSource(String text) {
        super(text);
    }
}
