/*
 * Encodes each line as US-ASCII with a trailing line feed and writes it at once;
 * writeFormattedLine formats the line through Strings.format first.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Writes PostScript lines, as ASCII ending in a line feed, straight into a stream.
 */
public final class PsStream {
    public final Stream stream;
    public final int kind;

    public PsStream(Stream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    public void writeLine(String line) {
        // Characters outside ASCII are written as '?' bytes.
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.US_ASCII);
        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * The pattern with {0} replaced by value, as a line.
     */
    public void writeFormattedLine(String pattern, Object value) {
        writeLine(Strings.format(pattern, value));
    }
}
