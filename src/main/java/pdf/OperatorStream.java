/*
 * Writes content-stream text to a byte sink, encoding each string as ISO-8859-1 so that one
 * character becomes one byte.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Appends content stream operators and operands as Latin-1 text.
 */
public final class OperatorStream {
    private final ByteSink out;

    public OperatorStream(ByteSink out) {
        this.out = out;
    }

    public final void append(String text) {
        // The encoder replaces characters outside Latin-1 with '?' instead of failing.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        this.out.write(bytes, 0, bytes.length);
    }

    /**
     * Appends the six numbers a b c d e f of the matrix, separated by spaces.
     */
    public final void writeMatrix(Matrix m) {
        // Writes no trailing space or operator, so the caller appends one, such as cm.
        append(BitUtil.formatNumber(m.a) + " " + BitUtil.formatNumber(m.b) + " " + BitUtil.formatNumber(m.c) + " "
                + BitUtil.formatNumber(m.d) + " " + BitUtil.formatNumber(m.e) + " " + BitUtil.formatNumber(m.f));
    }
}
