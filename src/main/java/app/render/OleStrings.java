/*
 * Writes length-prefixed, zero-terminated strings into OLE streams.
 */
package app.render;

import java.nio.charset.StandardCharsets;
import pdf.DataInput;

/**
 * Strings in OLE streams.
 */
public abstract class OleStrings {
    /**
     * Writes the length including a terminating zero, then the characters as bytes and the zero.
     */
    public static void writeString(DataInput out, String text) {
        // Characters are encoded as ISO-8859-1, and the length counts the zero: "ab" writes 3,
        // then a, b and 0.
        byte[] bytes = (text + '\0').getBytes(StandardCharsets.ISO_8859_1);
        out.writeInt(bytes.length);
        out.stream.write(bytes, 0, bytes.length);
    }
}
