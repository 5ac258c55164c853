/*
 * Feeds a string to Lines through a StringReader, so the text is read from memory.
 */
package pdf;

import java.io.StringReader;

/**
 * The lines of a string.
 */
public final class PlainLines extends Lines {
    public PlainLines(String text) {
        super(new StringReader(text));
    }
}
