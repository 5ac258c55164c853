/*
 * Collects lines in a StringBuilder and writes them out only on flush, so nothing reaches the
 * stream before then.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Writes PostScript comment and header lines into a stream, buffered until flush.
 */
public final class PsTextWriter {
    private final Stream stream;
    private final StringBuilder buffer = new StringBuilder();

    public PsTextWriter(Stream stream) {
        this.stream = stream;
    }

    public void writeLine(String line) {
        this.buffer.append(line).append('\n');
    }

    /**
     * The pattern with {0} replaced by value, as a line: "%%Pages: {0}" with 3 gives
     * "%%Pages: 3".
     */
    public void writeFormatted(Object value, String pattern) {
        // The arguments run value first, the reverse of PsStream.writeFormattedLine.
        writeLine(Strings.format(pattern, value));
    }

    /**
     * Writes what is buffered into the stream; with clear set the buffer starts afresh, else what
     * was written is written again on the next flush.
     */
    public void flush(boolean clear, boolean ascii) {
        // ascii picks US-ASCII, where characters above 127 become '?'; otherwise ISO-8859-1 writes
        // characters up to 255 as single bytes.
        byte[] bytes = this.buffer.toString().getBytes(ascii ? StandardCharsets.US_ASCII : StandardCharsets.ISO_8859_1);
        this.stream.write(bytes, 0, bytes.length);
        if (clear) {
            this.buffer.setLength(0);
        }
    }
}
