/*
 * Ordered list of widgets with a lookup by kind bit mask.
 */
package app.render;

import java.util.ArrayList;

/**
 * Boxes in order.
 */
public final class BoxList extends ArrayList<Widget> {
    /**
     * The first box whose kind shares a bit with kinds, or null.
     */
    public final Widget findFirstOfKind(int kinds) {
        for (Widget box : this) {
            // kinds may combine several bits; with kinds 3, a box of kind 1 or of kind 2 matches.
            if ((box.getKind() & kinds) != 0) {
                return box;
            }
        }
        return null;
    }
}
