/*
 * Searches the box chain forward or back from a box for a content item of the wanted kinds. It
 * also keeps the set of reference kinds that count as aligning, which starts empty.
 */
package app.render;

import java.util.HashSet;

/**
 * Walks over the box chain.
 */
public final class NodeUtil {
    /** The reference kinds that align the content after them. */
    public static final HashSet<Integer> ALIGN_KINDS = new HashSet<>();

    /**
     * The next content item after from, going forward or back along the chain, of one of the
     * given kinds (an item of kind 0 goes with any); the walk stops at limit.
     */
    public static ContentItem findNext(Widget from, boolean forward, int kinds, Widget limit) {
        // The start box itself is never tested. The walk stops at limit without testing it, at the
        // chain's end, or at the first match.
        for (Widget box = step(from, forward); box != null && box != limit; box = step(box, forward)) {
            // kinds is a bit mask: kinds 6 matches an item of kind 2 or of kind 4, since each
            // item's kind is and-ed with the mask.
            if (box instanceof ContentItem && (box.getKind() == 0 || (box.getKind() & kinds) != 0)) {
                return (ContentItem) box;
            }
        }
        return null;
    }

    private static Widget step(Widget box, boolean forward) {
        return forward ? box.next : box.prev;
    }

    public static boolean isAlignKind(int kind) {
        return ALIGN_KINDS.contains(kind);
    }
}
