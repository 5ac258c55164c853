/*
 * Single-colour brush whose colour is fixed at construction.
 */
package core;

/**
 * A brush of one colour.
 */
public final class SolidBrush extends Brush {
    public final Color color;

    public SolidBrush(Color color) {
        super(0);
        this.color = color;
    }
}
