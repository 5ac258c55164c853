/*
 * Holds a shape's geometry paths under two names that refer to one list, and walks them with a
 * visitor.
 */
package pdf;

import java.util.ArrayList;

/**
 * The geometry paths of a shape; segments is the same list as paths.
 */
public final class ShapeList {
    public final ArrayList paths = new ArrayList();
    /**
     * The same list object, so adding through either field changes both.
     */
    public final ArrayList segments = this.paths;

    /**
     * Hands each path to visitor, in order.
     */
    public final void accept(ShapeVisitor visitor) {
        // Every element must be a GeometryPath; any other element throws ClassCastException when
        // it is cast.
        for (Object path : this.paths) {
            ((GeometryPath) path).accept(visitor);
        }
    }
}
