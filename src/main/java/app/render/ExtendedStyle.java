/*
 * Extends a table style with value, row and cell property sets, and keeps at most one update for
 * each kind of table part.
 */
package app.render;

import java.util.HashMap;

/**
 * A table style as read from RTF: besides its own properties, the formatting it gives to parts of
 * a table (first row, last column, banded rows, ...), by the part's kind.
 */
public final class ExtendedStyle extends TableStyle {
    public ValueSink valueProps = new ValueSink();
    public LayoutProps rowLayout = new LayoutProps();
    public LayoutProps cellLayout = new LayoutProps();
    public final HashMap<Integer, StyleUpdate> updates = new HashMap<>();

    /**
     * Sets the formatting of one table part; a later update of the same kind replaces it.
     */
    public final void applyUpdate(StyleUpdate update) {
        // Keyed by update.kind, so a second first-row update replaces the first.
        this.updates.put(update.kind, update);
    }
}
