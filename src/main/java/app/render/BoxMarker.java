/*
 * A marker that gathers invalidation reasons as bits in one int mask.
 */
package app.render;

/**
 * Marks where a page's content starts or ends; a live marker is redone when what it marks moves.
 */
public final class BoxMarker {
    public boolean live;
    public int reasons;

    public final void invalidate(int reason) {
        // Reason n sets bit n, so reason 2 adds 4, and repeating a reason leaves the mask
        // unchanged.
        this.reasons |= 1 << reason;
    }
}
