/*
 * Adds a size, a style and an optional transform to a drawing tree node; each element gets its own
 * fresh PdfStyle.
 */
package app.render;

import pdf.Matrix;

/**
 * A drawn element: its size (packed floats, width in the low 32 bits), its style, and the
 * transform it applies to the elements inside it (null for none).
 */
public class PdfElement extends PdfNode {
    public long size;
    public PdfStyle style = new PdfStyle();
    public Matrix transform;

    public final long getSize() {
        return this.size;
    }

    public final PdfStyle getStyle() {
        return this.style;
    }
}
