/*
 * PLCF item that serialises a single int.
 */
package app.render;

import pdf.BinaryStream;

/**
 * A PLCF item of one 4-byte integer.
 */
public final class IntItem implements Writable {
    public final int value;

    public IntItem(int value) {
        this.value = value;
    }

    @Override
    public void write(BinaryStream out) {
        // Writes exactly four bytes through BinaryStream.writeInt.
        out.writeInt(this.value);
    }
}
