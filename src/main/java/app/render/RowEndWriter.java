/*
 * Writes the row end record as 0x0501 followed by 0.
 */
package app.render;

import pdf.DataInput;

/**
 * Writes code 1281 followed by 0.
 */
public final class RowEndWriter extends RecordWriter {
    @Override
    public final void writeEnd(DataInput output) {
        output.writeInt(0x0501);
        output.writeInt(0);
    }
}
