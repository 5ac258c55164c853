/*
 * Extends DictionaryWriter with helpers for names, numbers and raw text, and owns an
 * OperatorStream on the same sink, so dictionary text and operators are written in the order they
 * are called.
 */
package pdf;

/**
 * Writes PDF objects and content streams: dictionary entries, numbers and, through its operator
 * stream, content operators, all into the same byte sink.
 */
public class ContentWriter extends DictionaryWriter implements Cell {
    public final OperatorStream stream;

    public ContentWriter(ByteSink out) {
        super(out);
        this.stream = new OperatorStream(out);
    }

    /**
     * A number as PDF writes it, such as "12.5" or "-3".
     */
    public static String formatFloat(float value) {
        return BitUtil.formatNumber(value);
    }

    public final void writeRaw(String text) {
        // Writes the text exactly as given, with no separator.
        write(text);
    }

    public final void writeName(String key, String value) {
        // The value is written as given, whereas writeText writes it as a name.
        writeEntry(key, value);
    }

    /**
     * Writes name, given without its slash, as a PDF name.
     */
    public final void writeText(String key, String name) {
        writeNameEntry(key, name);
    }

    /**
     * The value comes before the key here, the reverse of the other entry writers.
     */
    public final void writeIntEntry(int value, String key) {
        writeEntry(key, Integer.toString(value));
    }

    public final void writeFloat(float value) {
        write(formatFloat(value));
    }

    /**
     * Writes an operator with its operand, such as "2 Tr", followed by a space.
     */
    public final void writeFormat(String pattern, Object argument) {
        // The trailing space keeps the next token apart; writeFloat and writeRaw add no space.
        write(Strings.format(pattern, argument));
        write(" ");
    }
}
