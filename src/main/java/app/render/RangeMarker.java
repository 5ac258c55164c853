/*
 * Tracks a range of boxes and finds it again from its anchor through one static weak map that all
 * instances share. Creating a marker registers it, and resolve maps a marker back to whatever is
 * now stored under its key. commit resets the flags of every box from anchor to end and marks the
 * range as laid out.
 */
package app.render;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A tracked range of boxes, from its anchor to its end, of a kind given by a code; ranges are
 * registered by the box they start at.
 */
public class RangeMarker {
    /** The ranges by the box they start at. */
    public static final Map<Object, RangeMarker> REGISTRY = new WeakHashMap<>();

    public final int kind;
    public Widget anchor;
    public Widget end;
    public Object key;
    /** Set while the range waits for a later part of the walk. */
    public boolean deferred;
    public boolean pending;
    public boolean forced;
    public boolean accepted;
    /** Set once the range is laid out. */
    public boolean committed;

    public RangeMarker(int kind, Widget anchor, Widget end) {
        this.kind = kind;
        this.anchor = anchor;
        this.end = end;
        // key starts as the anchor; resolve looks markers up by key, so changing key changes where
        // the marker is found.
        this.key = anchor;
        // A later marker with the same anchor replaces this one in the map, and the weak keys let
        // an entry go once its box is no longer reachable elsewhere.
        REGISTRY.put(anchor, this);
    }

    /**
     * The range that starts at the box, or null.
     */
    public static RangeMarker of(Widget box) {
        return box == null ? null : REGISTRY.get(box);
    }

    /**
     * The range registered now for the marker's key, or for the box when no marker is given;
     * the marker itself once it left the registry.
     */
    public static RangeMarker resolve(RangeMarker marker, Widget box) {
        if (marker == null) {
            return of(box);
        }
        RangeMarker current = REGISTRY.get(marker.key);
        return current != null ? current : marker;
    }

    public final int getKind() {
        return this.kind;
    }

    public final Map<Object, RangeMarker> getRegistry() {
        return REGISTRY;
    }

    /**
     * Whether the range holds no box but its anchor.
     */
    public final boolean isCollapsed() {
        return this.end == null || this.end == this.anchor;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final boolean isForced() {
        return this.forced;
    }

    public final boolean isAccepted() {
        return this.accepted;
    }

    /**
     * Lays the range out: its boxes get their layout again.
     */
    public void commit() {
        // Follows next links from anchor up to and including end; if end is not on the chain, the
        // walk runs to the last box.
        for (Widget box = this.anchor; box != null; box = box == this.end ? null : box.next) {
            box.resetFlags(1);
        }
        this.deferred = false;
        this.committed = true;
    }
}
