/*
 * Gathers a run's items with the span they cover. prepare shifts them so the span starts at 0, and
 * totalLength then reports the packed size, with the axis chosen by params.direction.
 */
package app.render;

import java.util.ArrayList;
import pdf.MapUtil;
import rtf.LinearParams;

/**
 * The items of one linear layout run and the span they cover along the direction.
 */
public final class LinearLayoutState {
    public float minStart;
    public float maxEnd;
    /** Where the next item starts, before scaling. */
    public float offset;
    /** True until an item has a non-negative length. */
    public boolean empty;
    public ArrayList items;
    public LinearParams params;
    public LayoutArea bounds;

    /**
     * The size the items take, packed as width and height: the span along the direction and the
     * largest cross length across it.
     */
    public final long totalLength() {
        if (this.empty) {
            return 0L;
        }
        // Excluded items are left out, so cross stays 0 when every item is excluded.
        float cross = 0f;
        for (Object o : this.items) {
            LinearItem item = (LinearItem) o;
            if (!item.excluded) {
                cross = Math.max(cross, item.crossLength);
            }
        }
        float span = this.maxEnd - this.minStart;
        return this.params.direction.isHorizontal() ? MapUtil.pack(span, cross) : MapUtil.pack(cross, span);
    }

    /**
     * Moves the items so that their span starts at 0.
     */
    public final void prepare() {
        float shift = this.minStart;
        if (this.empty || shift == 0f) {
            return;
        }
        for (Object o : this.items) {
            LinearItem item = (LinearItem) o;
            if (item.scale != 0f) {
                // start is kept before scaling, so the shift is divided by the item's scale:
                // minStart 10, scale 2 and start 5 give start 0. Items with scale 0 are not moved,
                // which avoids a division by zero.
                item.start -= shift / item.scale;
            }
        }
        this.minStart = 0f;
        this.maxEnd -= shift;
    }
}
