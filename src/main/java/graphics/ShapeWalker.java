/*
 * Before walking, the caller sets stack and pushes a group to receive the result. This is needed
 * because leave adds each finished copy to the group below it, and the root's copy has nowhere
 * else to go.
 */
package graphics;

import pdf.Shape;

/**
 * Walks a shape tree and builds a changed copy of it on the stack: each group gets a new group with
 * the same transform and clip, and visit adds what a leaf shape becomes to the group on top.
 */
public abstract class ShapeWalker {
    public final int kind;
    public ObjectStack stack;

    protected ShapeWalker(int kind) {
        this.kind = kind;
    }

    public void enter(ShapeGroup group) {
        ShapeGroup copy = new ShapeGroup();
        // The copy shares the original's transform and clip objects, so changing one changes the
        // other.
        copy.transform = group.transform;
        copy.clip = group.clip;
        this.stack.push(copy);
    }

    public void leave(ShapeGroup group) {
        ShapeGroup done = (ShapeGroup) this.stack.pop();
        ((ShapeGroup) this.stack.peek()).add(done);
    }

    public abstract void visit(Shape shape);

    public final ShapeGroup top() {
        return (ShapeGroup) this.stack.peek();
    }
}
