/*
 * Queues pairs of pieces, splices each queued piece into its after piece's doubly linked chain on
 * commit, and then marks the layout clean.
 */
package app.render;

import java.util.ArrayList;

/**
 * Links copies of content into a layout, each after the piece given for it, all at once on
 * commit.
 */
public final class RangeLinker {
    public final ContainerNode2 layout;
    private final ArrayList<Dimension[]> links = new ArrayList<>();

    public RangeLinker(ContainerNode2 layout) {
        this.layout = layout;
    }

    /**
     * Puts piece after after; with after null, piece starts a new chain.
     */
    public final void link(Dimension after, Dimension piece) {
        this.links.add(new Dimension[] {after, piece});
    }

    public final void commit() {
        for (Dimension[] link : this.links) {
            Dimension after = link[0];
            Dimension piece = link[1];
            // A pair with a null after leaves the piece's links untouched.
            if (after != null) {
                // Pieces go in in queue order, so linking P1 and then P2 after A gives A, P2, P1.
                piece.prev = after;
                piece.next = after.next;
                if (after.next != null) {
                    after.next.prev = piece;
                }
                after.next = piece;
            }
        }
        this.links.clear();
        this.layout.dirty = false;
    }
}
