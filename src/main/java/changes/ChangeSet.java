/*
 * Holds the recorded range markers for one scope. record either commits a marker at once or queues
 * it, isBlocked asks whether any queued marker sits inside a container, and apply commits queued
 * markers and removes them.
 */
package changes;

import app.render.ChainWidget;
import app.render.Node;
import app.render.RangeMarker;
import app.render.Widget;
import java.util.ArrayList;

/**
 * The tracked ranges a layout walk collects in a scope (a table cell or a story) while revisions
 * are recorded, to be laid out together.
 */
public final class ChangeSet {
    public final Node scope;
    /**
     * Queued markers in recording order, each held once.
     */
    public final ArrayList<RangeMarker> entries = new ArrayList<>();

    public ChangeSet(Node scope) {
        this.scope = scope;
    }

    /**
     * Whether ranges recorded here still start inside container, so its layout must wait.
     */
    public boolean isBlocked(Widget container) {
        for (RangeMarker marker : this.entries) {
            // Walks each anchor up through its parents, so a container counts when it is the
            // anchor itself or any ancestor of it. An empty set is never blocked.
            for (Widget box = marker.anchor; box != null; box = box.getParent()) {
                if (box == container) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records a range; with now set it is laid out at once instead.
     */
    public void record(RangeMarker marker, boolean now) {
        if (now) {
            marker.commit();
        } else if (!this.entries.contains(marker)) {
            this.entries.add(marker);
        }
    }

    /**
     * Lays out the recorded ranges (only the given one when not null) and forgets them; returns
     * how many were laid out.
     */
    public int apply(RangeMarker only) {
        int count = 0;
        // Going backwards lets remove(i) run without skipping the next entry, and it commits
        // markers newest first.
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            RangeMarker marker = this.entries.get(i);
            // The filter compares markers by identity.
            if (only == null || marker == only) {
                this.entries.remove(i);
                marker.commit();
                count++;
            }
        }
        return count;
    }

    /**
     * Places the range's first box in the column.
     */
    public static void attach(ChainWidget column, RangeMarker marker) {
        marker.anchor.attachTo(column);
    }
}
