package app.render;

import pdf.DataInput;

/**
 * Writes the record that closes a structure.
 */
public abstract class RecordWriter {
    public abstract void writeEnd(DataInput output);
}
