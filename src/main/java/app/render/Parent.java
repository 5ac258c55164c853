package app.render;

/**
 * A box that holds other boxes, such as a page.
 */
public class Parent extends Widget {
    /** Packed as x in the low 32 bits and y in the high 32 bits. */
    public long position;

    public final long position() {
        return this.position;
    }
}
