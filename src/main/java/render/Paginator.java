/*
 * Only queues requests: reflow appends one entry per call, and nothing here removes, merges or
 * carries them out, so several entries for one area can pile up.
 */
package render;

import java.util.ArrayList;

/**
 * Lays out pages again where their content changed: it keeps the areas to lay out again, each
 * with its new length and how.
 */
public class Paginator {
    /** Each entry: the area, its length, whether to force it and whether to go on upwards. */
    public final ArrayList<Object[]> reflows = new ArrayList<>();

    public void reflow(Area area, int length, boolean force, boolean upwards) {
        // length, force and upwards are boxed as Integer and Boolean, so a reader casts each slot
        // back in this order.
        this.reflows.add(new Object[] {area, length, force, upwards});
    }
}
