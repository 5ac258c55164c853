/*
 * Implementations write their own binary form to the stream they are given.
 */
package app.render;

import pdf.BinaryStream;

/**
 * A record that writes itself in its binary form.
 */
public interface Writable {
    void write(BinaryStream out);
}
