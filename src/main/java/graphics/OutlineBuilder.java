/*
 * Copies every path in a tree, baking each enclosing group's transform into the copied points. It
 * then measures the original tree and moves all copies by the outline's placement for those
 * bounds. Clips are not carried over. The original tree is left unchanged, because only copies are
 * transformed and their paint objects are replaced rather than edited.
 */
package graphics;

import java.util.ArrayList;
import pdf.Shape;
import pdf.Transform;

/**
 * Makes the outlines of the paths of a shape tree: copies in the tree's own units, placed by the
 * outline and painted in its colour.
 */
public final class OutlineBuilder {
    private final Outline outline;

    public OutlineBuilder(Outline outline) {
        this.outline = outline;
    }

    /**
     * Paths without a fill are left out when filledOnly is set; a stroke is kept, in
     * the outline's colour.
     */
    public ArrayList build(ShapeGroup shape, boolean filledOnly) {
        ArrayList<PathShape> paths = new ArrayList<>();
        collect(shape, new Transform(), filledOnly, paths);
        // Measured without strokes or clips; both these bounds and the collected points include
        // the root group's own transform, so they share one set of units.
        Transform placement = this.outline.placement(new BoundsCalculator(false, false).measure(shape));
        for (PathShape path : paths) {
            for (SubPath subPath : path.path.subPaths) {
                subPath.transform(placement);
            }
        }
        return paths;
    }

    private void collect(Shape shape, Transform outer, boolean filledOnly, ArrayList<PathShape> paths) {
        if (shape instanceof ShapeGroup) {
            Transform inner = new Transform(outer);
            if (((ShapeGroup) shape).transform != null) {
                inner.concat(0, ((ShapeGroup) shape).transform);
            }
            for (Object child : ((ShapeGroup) shape).children) {
                collect((Shape) child, inner, filledOnly, paths);
            }
        } else if (shape instanceof PathShape) {
            PathShape source = (PathShape) shape;
            if (filledOnly && source.fill == null) {
                return;
            }
            PathShape path = source.copy();
            // Detaches the copy so it is not linked to the group it came from.
            path.parent = null;
            for (SubPath subPath : path.path.subPaths) {
                subPath.transform(outer);
            }
            if (path.fill != null) {
                path.fill = new SolidPaint(this.outline.color);
            }
            if (path.stroke != null) {
                Stroke stroke = new Stroke(this.outline.color, path.stroke.width);
                stroke.join = path.stroke.join;
                path.stroke = stroke;
            }
            paths.add(path);
        }
    }
}
