/*
 * Walks a shape tree recursively, carrying the transform built up from the enclosing groups.
 * Groups union their children and may intersect that union with their clip. Paths contribute their
 * mapped points, widened by half the stroke width, and images contribute their mapped rectangle.
 * Inside the walk, null means nothing was found; only the public entry turns that into empty
 * bounds.
 */
package graphics;

import pdf.Bounds;
import pdf.ImageShape;
import pdf.Shape;
import pdf.Transform;

/**
 * Measures the area a shape tree covers, in the units of the shape measured, with the transforms of
 * the groups inside it applied.
 */
public final class BoundsCalculator {
    private final boolean withStrokes;
    private final boolean withClips;

    /**
     * withStrokes adds half of each stroke's width around its path; withClips limits a group to its
     * clip path.
     */
    public BoundsCalculator(boolean withStrokes, boolean withClips) {
        this.withStrokes = withStrokes;
        this.withClips = withClips;
    }

    /**
     * Empty bounds at the origin when there is nothing to measure.
     */
    public Bounds measure(Shape shape) {
        // Starts from an identity transform, so the result is in the units of the shape passed in,
        // with its own group transform applied.
        Bounds bounds = measure(shape, new Transform());
        return bounds == null ? Bounds.EMPTY : bounds;
    }

    private Bounds measure(Shape shape, Transform outer) {
        if (shape instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup) shape;
            // Uses a fresh copy so this group's transform reaches only its own children, not the
            // siblings measured with the same outer transform.
            Transform inner = new Transform(outer);
            if (group.transform != null) {
                inner.concat(0, group.transform);
            }
            Bounds bounds = null;
            for (Object child : group.children) {
                bounds = Bounds.union(bounds, measure((Shape) child, inner));
            }
            // A clip whose path has no points gives null and leaves the bounds unclipped; a group
            // with no bounds is never clipped.
            if (this.withClips && group.clip != null && bounds != null) {
                Bounds clip = pathBounds(group.clip, inner, 0);
                bounds = clip == null ? bounds : Bounds.intersect(bounds, clip);
            }
            return bounds;
        } else if (shape instanceof PathShape) {
            PathShape path = (PathShape) shape;
            // A stroke 4 wide grows each point by 2 on every side.
            float grow = this.withStrokes && path.stroke != null ? path.stroke.width / 2 : 0;
            return pathBounds(path.path, outer, grow);
        } else if (shape instanceof ImageShape) {
            ImageShape image = (ImageShape) shape;
            return outer.mapBounds(new Bounds(image.position, image.size));
        }
        return null;
    }

    private static Bounds pathBounds(Path path, Transform transform, float grow) {
        Bounds bounds = null;
        for (SubPath subPath : path.subPaths) {
            float[] p = subPath.points;
            for (int i = 0; i + 1 < p.length; i += 2) {
                float x = transform.mapX(p[i], p[i + 1]);
                float y = transform.mapY(p[i], p[i + 1]);
                bounds = Bounds.union(bounds, new Bounds(x - grow, y - grow, 2 * grow, 2 * grow));
            }
        }
        return bounds;
    }
}
