/*
 * Collects figure start points as packed longs in call order and forwards rotations and
 * translations to the one TransformMatrix it owns. rotate and translate change only the transform,
 * never the recorded points.
 */
package pdf;

import java.util.ArrayList;

/**
 * The outline of a layer: the points its figures start at (packed, x in the low 32 bits) and the
 * transform applied to it and to the layer's content; a layer drawn at a point starts there.
 */
public final class PathShape {
    public final ArrayList<Long> points = new ArrayList<>();
    public final TransformMatrix transform = new TransformMatrix();

    public final void moveTo(float x, float y) {
        this.points.add(MapUtil.pack(x, y));
    }

    /**
     * Turns by degrees about the packed point center.
     */
    public final void rotate(long center, float degrees) {
        this.transform.rotate(center, degrees);
    }

    public final void translate(float dx, float dy, int order) {
        this.transform.translate(dx, dy, order);
    }
}
