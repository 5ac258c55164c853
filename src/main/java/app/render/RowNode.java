package app.render;

/**
 * A table row of the layout tree.
 */
public class RowNode extends LayoutNode {
    public boolean horizontal;

    @Override
    public int getNodeKind() {
        return 8;
    }

    public final boolean isHorizontal() {
        return this.horizontal;
    }
}
