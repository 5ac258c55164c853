/*
 * A clip step that can be moved, transformed into a new step and reduced to a region. Points are
 * packed into long values.
 */
package pdf;

/**
 * A clip step: a shape that can be moved, transformed and turned into a region.
 */
public abstract class ShapeBase {
    /**
     * Moves the shape by transforming every point.
     */
    public ShapeBase translate(float dx, float dy) {
        // Reads x from the low 32 bits of the packed point as float bits and y through
        // MapUtil.getY, adds the offsets, then repacks the point.
        return transform(point -> MapUtil.pack(Float.intBitsToFloat((int) point) + dx, MapUtil.getY(point) + dy));
    }

    public abstract ShapeBase transform(Transform2 transform);

    /**
     * Leaves the step's region, as a RegionHolder, in out.result.
     */
    public abstract void computeBounds(ResultHolder out);
}
