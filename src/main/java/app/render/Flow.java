package app.render;

/**
 * The box of a table row.
 */
public class Flow extends Widget {
    public LayoutNode node;

    @Override
    public int getKind() {
        return 8;
    }
}
