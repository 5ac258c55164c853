/*
 * Holds a page's layout bounds and layout flags.
 */
package app.render;

import pdf.Bounds;

/**
 * A page's box on the layout, moved once when it needs layout.
 */
public final class PageBox {
    public Bounds bounds = Bounds.EMPTY;
    public boolean needsLayout;
    public boolean laidOut;

    public final void move(float dx, float dy) {
        // A new Bounds replaces the old one with the same size: a box at (0, 0) moved by 5 and 3
        // sits at (5, 3).
        this.bounds = new Bounds(this.bounds.x + dx, this.bounds.y + dy, this.bounds.width, this.bounds.height);
    }
}
