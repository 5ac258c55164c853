/*
 * Holds one byte block, which can be replaced through its public field.
 */
package pdf;

/**
 * A block of font data written as it is, such as a header or a charset.
 */
public final class CharSetData {
    public byte[] data;

    public CharSetData(byte[] data) {
        this.data = data;
    }
}
