/*
 * Base for paints that produce their tile as bytes; subclasses pass their kind up to Paint.
 */
package pdf;

/**
 * A paint that repeats a tile, kind 1.
 */
public abstract class PatternPaint extends Paint {
    public PatternPaint(int kind) {
        super(kind);
    }

    /**
     * The tile as PNG bytes.
     */
    public abstract byte[] toImage();
}
