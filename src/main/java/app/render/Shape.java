package app.render;

import pdf.DataInput;

/**
 * A drawing record: its record type and instance, then fields that each shape reads and writes.
 */
public abstract class Shape {
    public final int recordType;
    public final int instance;

    public Shape(int recordType, int instance) {
        this.recordType = recordType;
        this.instance = instance;
    }

    public abstract void readFields(DataInput input);

    public abstract void writeFields(Writer output);
}
