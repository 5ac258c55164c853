/*
 * Buffers lines in memory and writes them in one block when finish runs, encoding them as
 * ISO-8859-1.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Writes lines of text, each ended by CR LF, to a stream; text is kept until finish.
 */
public final class LineWriter {
    private final ByteStream stream;
    private final StringBuilder pending = new StringBuilder();

    public LineWriter(ByteStream stream) {
        this.stream = stream;
    }

    public void writeLine(String line) {
        // Nothing reaches the stream here; the line is only buffered with CR LF after it.
        this.pending.append(line).append("\r\n");
    }

    /**
     * Writes out the text kept when flush is set; closes the stream unless keepOpen is set.
     */
    public void finish(boolean flush, boolean keepOpen) {
        if (flush) {
            // ISO-8859-1 gives one byte per char, and chars above 255 become '?'.
            byte[] bytes = this.pending.toString().getBytes(StandardCharsets.ISO_8859_1);
            this.stream.write(bytes, 0, bytes.length);
            // Clearing the buffer means a later finish writes only the text added since.
            this.pending.setLength(0);
        }
        if (!keepOpen) {
            this.stream.close();
        }
    }
}
