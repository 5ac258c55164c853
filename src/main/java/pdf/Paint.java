/*
 * Base paint carrying its kind, its placement mode and an optional solid colour.
 */
package pdf;

/**
 * Base of the brushes: kind 0 is a solid colour, 1 a bitmap, 2 an image, 3 a linear and 4 a path
 * gradient.
 */
public class Paint extends core.Brush {
    public final int kind;
    /**
     * How the paint is laid over the shape, such as how an image is placed.
     */
    public int mode;
    public RgbColor color;

    public Paint(int kind) {
        super(kind);
        this.kind = kind;
    }

    /**
     * A solid colour.
     */
    public Paint(RgbColor color) {
        // Kind 0 marks a solid colour; the colour is stored after the base setup.
        this(0);
        this.color = color;
    }
}
