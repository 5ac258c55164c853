/*
 * A layout tree node of kind 32 that holds a pending value, the barrier that ends its content and
 * the barrier it expects.
 */
package app.render;

/**
 * A paragraph-level scope of the layout tree, node kind 32, with the barrier that ends its
 * content.
 */
public class ScopeNode extends LayoutNode {
    public Object pending;
    public Barrier barrier;
    public Barrier expected;

    @Override
    public int getNodeKind() {
        return 32;
    }
}
