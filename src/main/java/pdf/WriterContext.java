package pdf;

/**
 * The state of an XML writer: the sink it writes through, the formatter that indents for it when
 * formatting is 1, and the indent settings.
 */
public final class WriterContext {
    public int formatting;
    public char indentChar;
    public int indentation;
    public Charsets encoding;
    public Sink writer;
    public Formatter formatter;

    /**
     * Always throws: a sink failure goes on unchecked.
     */
    public static void rethrow(WriterException e) {
        throw new IllegalStateException(e.getMessage(), e);
    }

    public void writeRaw(String text) {
        try {
            this.writer.writeRaw(text);
        } catch (WriterException e) {
            rethrow(e);
        }
    }

    /**
     * Writes the XML declaration with the given quoted standalone value.
     */
    public void writeStandalone(String standalone) {
        writeRaw("<?xml version=\"1.0\" encoding=\"" + this.encoding.info.webName + "\" standalone=" + standalone + "?>");
    }

    public void flush() {
        try {
            this.writer.flush();
        } catch (WriterException e) {
            rethrow(e);
        }
    }

    /**
     * Hands the indent settings on to the formatter.
     */
    public void applySettings() {
        if (this.formatter != null) {
            this.formatter.indentText = Strings.repeat(this.indentChar, this.indentation);
        }
    }
}
