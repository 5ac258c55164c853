/*
 * A record that reports its size and writes itself to a DataInput target, in compact form or not.
 */
package app.render;

import pdf.DataInput;

/**
 * A record that knows its written size and writes itself, in the compact form when compact is
 * set.
 */
public interface SizedRecord {
    int getSize();

    void write(DataInput dst, boolean compact);
}
