/*
 * Base for OLE presentation streams, each of which writes itself to the given output.
 */
package app.render;

import pdf.DataInput;

/**
 * An OLE presentation stream.
 */
public abstract class OlePresentation {
    public abstract void write(DataInput out);
}
