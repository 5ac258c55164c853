/*
 * Implementors write themselves to the DataInput they are given.
 */
package app.render;

import pdf.DataInput;

/**
 * A record that writes itself.
 */
public interface BinaryRecord {
    void write(DataInput output);
}
