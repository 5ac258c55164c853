/*
 * Collects PostScript text in memory and sends it to output only on close. write and writeLine
 * append to a private StringBuilder, and writeLine ends each line with CR LF. A flushing close
 * encodes everything gathered in one pass, writes it in a single call and empties the builder,
 * then closes the stream if asked. All writes must therefore come before the flushing close, and
 * nothing reaches output until it runs.
 */
package pdf;

import app.render.ResourceMap;
import ui.PsFontState;

/**
 * The device PostScript pages are rendered on: page content goes into buffer, and the output
 * gets the header, the fonts and then the buffer when the document ends.
 */
public final class PsWriter extends RenderTarget {
    public final int kind;
    public Stream output;
    public PsStream buffer;
    public DocumentInfo info;
    /** The number the next page gets, from 1. */
    public int pageNumber;
    public PsFontState fontState;
    public ResourceMap ownResources;
    public ResourceMap resources;
    public FontMapping fontMapping;

    public PsWriter(int kind) {
        this.kind = kind;
    }

    /** Text written and not yet put out. */
    private final StringBuilder text = new StringBuilder();

    /**
     * A writer of PostScript text, such as a font program, to the target.
     */
    public PsWriter(OutputTarget target) {
        this(0);
        // Shares the target's stream, which close later writes to and may close.
        this.output = target.stream;
    }

    public void write(String value) {
        this.text.append(value);
    }

    public void writeLine(String line) {
        this.text.append(line).append("\r\n");
    }

    /**
     * Writes the line the format makes of the value ({0} stands for it).
     */
    public void writeFormatted(String value, String format) {
        writeLine(Strings.format(format, value));
    }

    /**
     * Puts out the text written when flush is set, in Latin-1; then closes the output when
     * closeOutput is set.
     */
    public void close(boolean flush, boolean closeOutput) {
        if (flush) {
            // String.getBytes puts '?' in place of characters that have no Latin-1 byte.
            byte[] bytes = this.text.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            this.output.write(bytes, 0, bytes.length);
            // Emptied after writing so that a second flushing close does not send the same text
            // again.
            this.text.setLength(0);
        }
        if (closeOutput) {
            this.output.close();
        }
    }

    public void setResources(ResourceMap resources) {
        this.resources = resources;
    }
}
