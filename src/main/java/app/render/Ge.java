/*
 * Decodes the native data of an OLE package into the fields a, b and c. O0 reads the stream in a
 * fixed order, keeping the label, the path and the file bytes. It reads past the other values so
 * that later fields still line up.
 */
package app.render;

import pdf.DataInput;

/**
 * Three values whose meaning the user sets: a pair of MinMaxStates (a, b) for an axis crossing,
 * or, read by O0 from an OLE package's native data, the embedded file's bytes (b) and its label
 * (c, with a the file's path).
 */
public final class Ge {
    public Object a;
    public Object b;
    public Object c;

    /**
     * Reads native data: a type, the label and path as zero-ended text, two marker words, the
     * temporary path (length first), then the file's length and bytes.
     */
    public void O0(DataInput input) {
        input.readShort();
        c = readText(input);
        a = readText(input);
        input.readShort();
        input.readShort();
        // The temporary path is read by its length and dropped, so the file length that follows is
        // read from the right place.
        input.readBytes(input.readInt());
        b = input.readBytes(input.readInt());
    }

    private static String readText(DataInput input) {
        StringBuilder text = new StringBuilder();
        for (int value = input.readUnsignedByte(); value != 0; value = input.readUnsignedByte()) {
            // Each byte becomes one char as it stands, so a byte of 0xE9 gives U+00E9; no
            // character set decoding is done.
            text.append((char) value);
        }
        return text.toString();
    }
}
