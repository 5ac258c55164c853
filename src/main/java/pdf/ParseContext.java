/*
 * Collects written bytes in memory, or holds a parsed URI as its result.
 */
package pdf;

import java.io.ByteArrayOutputStream;

/**
 * Output of the content blocks, or the result of parsing a text such as an address.
 */
public class ParseContext {
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public Object result;

    public ParseContext() {
    }

    /**
     * Parses text as a URI; result holds the parsed URI.
     */
    public ParseContext(String text) {
        // URI.create throws IllegalArgumentException for text that is not a valid URI.
        this.result = new ParsedUri(text);
    }

    public void writeBytes(byte[] data) {
        this.output.write(data, 0, data.length);
    }
}
