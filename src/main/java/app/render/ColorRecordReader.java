/*
 * Stateless static helpers, each copying one value from a binary record or an RTF token into a
 * property target under the given id.
 */
package app.render;

import pdf.DataInput;
import rtf.Source;

/**
 * Reads two-byte sprm operands, and the numeric parameters of RTF control words, into properties.
 */
public final class ColorRecordReader {
    private ColorRecordReader() {
    }

    /**
     * Reads a signed two-byte operand from data and sets it as property id.
     */
    public static void read(DataInput data, Source target, int id) {
        // The cast widens the signed short to an int, so a negative operand keeps its sign.
        target.setProperty(id, (int) data.readShort());
    }

    /**
     * Only a word that has a parameter sets the property.
     */
    public static void applyParameter(RtfToken token, TabSettings target, int id) {
        // Without a parameter nothing is written, and the target keeps whatever value it held for
        // id.
        if (token.hasValue) {
            target.set(id, token.value);
        }
    }

    /**
     * A word without a parameter stores 1.
     */
    public static void applyValue(RtfToken token, TabSettings target, int id) {
        target.set(id, token.getIntValue());
    }
}
