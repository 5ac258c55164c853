/*
 * Wraps one packed long, which getValue returns unchanged.
 */
package app.render;

/**
 * The style of a drawn element; its value is the crop size, packed as two ints.
 */
public final class PdfStyle {
    public long value;

    public final long getValue() {
        return this.value;
    }
}
