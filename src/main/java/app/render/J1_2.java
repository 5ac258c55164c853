/*
 * Group shape node with type code 17. A visit first runs the visitor's start callback on the
 * group, then its children, then its end callback.
 */
package app.render;

/**
 * A group shape; its shapes are children.
 */
public final class J1_2 extends L2_2 {
    @Override
    public int c0() {
        return 17;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Child visiting starts from the result of visitor.p0, and a failed child visit stops the
        // walk and returns false.
        if (!visitChildren(visitor.p0(this), visitor)) {
            return false;
        }
        // The end callback answering 2 also stops the traversal.
        return visitor.o0(this) != 2;
    }
}
