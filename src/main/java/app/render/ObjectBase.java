/*
 * Holds the input a property page is read from and its start offset, which is set after
 * construction.
 */
package app.render;

import pdf.DataInput;

/**
 * Reads the entries of a property page that starts at offset in the input.
 */
public abstract class ObjectBase {
    public final DataInput input;
    public long offset;

    public ObjectBase(DataInput input) {
        this.input = input;
    }
}
