/*
 * A row's layout part, which counts as empty until it has a first child. It also holds a hidden
 * flag and a text shaping state that is made on first request.
 */
package app.render;

import base.ShapingState;

/**
 * The layout of a table row: its cells' parts, first to last.
 */
public class RowLayout extends LayoutPart {
    public LayoutPart firstChild;
    public boolean hidden;
    public ShapingState shaping;

    @Override
    public int getItemKind() {
        // Kind 16 marks this part as a table row.
        return 16;
    }

    @Override
    public boolean isEmpty() {
        // The row is empty only while it has no first child part.
        return this.firstChild == null;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * The row's text shaping state; with create a missing one is made.
     */
    public ShapingState getShaping(boolean create) {
        // The state is made lazily and only when create is true, so getShaping(false) can return
        // null.
        if (this.shaping == null && create) {
            this.shaping = new ShapingState(0);
        }
        return this.shaping;
    }
}
