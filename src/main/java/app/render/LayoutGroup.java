/*
 * Keeps first and last mirroring the inherited head and tail.
 */
package app.render;

/**
 * A layout node that keeps its children between a first and a last one.
 */
public abstract class LayoutGroup extends TableContext {
    public LayoutNode first;
    public LayoutNode last;

    @Override
    public void onRelink(LayoutNode after, LayoutNode before, LayoutNode node) {
        // The inherited relink runs first, so head and tail are already updated when they are
        // copied.
        super.onRelink(after, before, node);
        this.first = this.head;
        this.last = this.tail;
    }
}
