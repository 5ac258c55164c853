/*
 * Rescales a group in place by adding a uniform scale to its transform, first giving it an
 * identity transform when it has none.
 */
package graphics;

import pdf.Transform;

/**
 * Changes the units of a shape tree: a shape in units of 1/from point is scaled to units of 1/to
 * point.
 */
public final class DeviceScaler {
    public void scale(ShapeGroup group, int from, int to) {
        if (group.transform == null) {
            group.transform = new Transform();
        }
        // Float division: from 20 to 1 gives 0.05, so 20 old units become one new unit.
        float factor = (float) to / from;
        group.transform.scale(factor, factor, 1);
    }
}
