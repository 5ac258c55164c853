/*
 * Holds one ColorValue, fixed at construction.
 */
package app.render;

/**
 * A fill with one colour.
 */
public final class SolidFill {
    public final ColorValue color;

    public SolidFill(ColorValue color) {
        this.color = color;
    }
}
