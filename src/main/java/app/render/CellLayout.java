/*
 * Abstract layout node for a cell that adds one merge flag, false by default.
 */
package app.render;

/**
 * The layout node of a table cell; a merged cell continues the one before it.
 */
public abstract class CellLayout extends LayoutNode {
    public boolean merged;

    public final boolean isMerged() {
        return this.merged;
    }
}
