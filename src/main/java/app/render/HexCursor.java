/*
 * Cursor over hex text that moves forward one byte per readByte; readShort combines two bytes, low
 * byte first.
 */
package app.render;

/**
 * Reads little-endian values from hex text, two digits to a byte, from the byte at start
 * (counting from 1).
 */
public final class HexCursor {
    public final String text;
    private int position;

    public HexCursor(String text, int start) {
        this.text = text;
        // Stored zero-based, so start 1 reads the first two digits.
        this.position = start - 1;
    }

    public final byte readByte() {
        byte value = (byte) Integer.parseInt(this.text.substring(this.position * 2, this.position * 2 + 2), 16);
        this.position++;
        return value;
    }

    public final short readShort() {
        int low = readByte() & 0xFF;
        // Low byte first: the digits "3412" give 0x1234.
        return (short) (low | (readByte() & 0xFF) << 8);
    }

    public final void skip(int count) {
        // Moves by bytes, not digits, with no bound check; a later read past the text throws
        // StringIndexOutOfBoundsException.
        this.position += count;
    }

    public final void skipByte() {
        skip(1);
    }
}
