/*
 * Fills content operator patterns through Strings.format and writes each one as its own line,
 * through a ContentWriter made with encoding 0.
 */
package core;

import pdf.ByteSink;
import pdf.Strings;

/**
 * The content stream of a page or form, written operator by operator.
 */
public final class ContentStream {
    public final ContentWriter writer;

    public ContentStream(ByteSink sink) {
        this.writer = new ContentWriter(sink, 0);
    }

    /**
     * Writes the pattern with {0} filled, as one line.
     */
    public void emit(String pattern, String arg) {
        this.writer.writeLine(Strings.format(pattern, arg));
    }

    /**
     * Fills the pattern's {0} and {1} with first and second.
     */
    public void emitPair(String pattern, String first, String second) {
        this.writer.writeLine(Strings.format(pattern, first, second));
    }
}
