package pdf;

/**
 * A fill that repeats a shape's outline as a tile about center (a packed point).
 */
public final class TileBrush extends Paint {
    public final ShapeOutline shape;
    public final long center;

    public TileBrush(ShapeOutline shape, long center) {
        super(5);
        this.shape = shape;
        this.center = center;
    }
}
