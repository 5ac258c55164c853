/*
 * A group owns a child list plus an optional transform and clip. add sets each child's parent,
 * copy rebuilds the subtree, and walk drives a ShapeWalker depth-first.
 */
package graphics;

import pdf.LayerContainer;
import pdf.Shape;
import pdf.Transform;

/**
 * Shapes drawn together under a transform (to the parent's units) and an optional clip path.
 */
public class ShapeGroup extends LayerContainer {
    public Transform transform;
    public Path clip;

    public final void add(Shape shape) {
        // A null shape is ignored rather than added.
        if (shape != null) {
            shape.parent = this;
            this.children.add(shape);
        }
    }

    /**
     * A deep copy: groups, transforms and paths are copied, images shared.
     */
    public Shape copy() {
        ShapeGroup copy = (ShapeGroup) cloneNode();
        // Cleared so the copy holds only the fresh copies added below, whatever list cloneNode
        // left behind.
        copy.children.clear();
        copy.transform = this.transform == null ? null : new Transform(this.transform);
        copy.clip = this.clip == null ? null : this.clip.copy();
        for (Object child : this.children) {
            copy.add(child instanceof ShapeGroup ? ((ShapeGroup) child).copy()
                    : child instanceof PathShape ? ((PathShape) child).copy() : ((Shape) child).cloneNode());
        }
        return copy;
    }

    /**
     * enter is called before the children and leave after them, nested groups recurse, and every
     * other child goes to visit, so the walker always sees balanced enter and leave calls.
     */
    public final void walk(ShapeWalker walker) {
        walker.enter(this);
        for (Object child : this.children) {
            if (child instanceof ShapeGroup) {
                ((ShapeGroup) child).walk(walker);
            } else {
                walker.visit((Shape) child);
            }
        }
        walker.leave(this);
    }
}
