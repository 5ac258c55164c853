/*
 * Subclasses write the closing record; writeInt writes to output, which must be set first.
 */
package app.render;

import pdf.DataInput;

/**
 * Writes the record that closes a structure.
 */
public abstract class RecordWriter {
    public abstract void writeEnd(DataInput output);

    /** The stream that writeInt writes to. */
    public DataInput output;

    public final void writeInt(int value) {
        this.output.writeInt(value);
    }
}
