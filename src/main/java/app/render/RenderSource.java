/*
 * Plain mutable fields; box returns the cropSize long as stored, without unpacking it.
 */
package app.render;

/**
 * What a page render state is made for: the node drawn, and a size (two floats) and crop size
 * (two ints) that replace the node's own when flags is not empty; strokeWidth is the width of its
 * outline.
 */
public final class RenderSource {
    public PdfElement node;
    public long flags;
    public long cropSize;
    public double strokeWidth;

    public final long box() {
        return this.cropSize;
    }
}
