/*
 * Base for drawing records: each subclass fixes its type and version at construction and
 * implements reading from a DataInput and writing through a RecordWriter.
 */
package app.render;

import pdf.DataInput;

/**
 * A drawing record of a given type and version that reads and writes its own body.
 */
public abstract class RecordBase {
    public final int recordType;
    public final int version;

    public RecordBase(int recordType, int version) {
        this.recordType = recordType;
        this.version = version;
    }

    public abstract void read(DataInput dataInput);

    public abstract void write(RecordWriter recordWriter);
}
