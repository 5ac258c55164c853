package app.render;

/**
 * A table of the layout tree, node kind 4.
 */
public class LayoutState extends LayoutGroup {
    @Override
    public int getNodeKind() {
        return 4;
    }
}
