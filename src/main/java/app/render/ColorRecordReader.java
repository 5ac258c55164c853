package app.render;

import pdf.DataInput;
import rtf.Source;

/**
 * Reads two-byte sprm operands into properties.
 */
public final class ColorRecordReader {
    private ColorRecordReader() {
    }

    /**
     * Reads a signed two-byte operand from data and sets it as property id.
     */
    public static void read(DataInput data, Source target, int id) {
        target.setProperty(id, (int) data.readShort());
    }
}
