/*
 * Encodes text as ISO-8859-1, one byte per char, and writes it straight to the sink; each line
 * ends with a single line feed.
 */
package core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import pdf.ByteSink;
import pdf.Strings;

/**
 * Writes PDF content operators and numbers as text to a sink.
 */
public final class ContentWriter {
    public final ByteSink sink;

    /**
     * The encoding code is for strings; operators are plain ASCII.
     */
    public ContentWriter(ByteSink sink, int encoding) {
        // The encoding argument is not kept, and write always uses ISO-8859-1.
        this.sink = sink;
    }

    public void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        this.sink.write(bytes, 0, bytes.length);
    }

    public void writeLine(String text) {
        write(text);
        write("\n");
    }

    /**
     * Writes the pattern with its "{n}" places filled, and a line end.
     */
    public void writeFormat(String pattern, Object... args) {
        writeLine(Strings.format(pattern, args));
    }

    /**
     * Up to four decimals, without trailing zeros: 1.5, 2, -0.25.
     */
    public void writeNumber(float value) {
        // Example: 1.23456 rounds half up to 1.2346, and 2.5 comes out as 2.5. toPlainString turns
        // the stripped form of 100, 1E+2, back into 100.
        write(BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }
}
