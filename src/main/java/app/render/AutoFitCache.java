/*
 * Pairs a ResultMap of fit results with the LayoutContext it belongs to; both references are fixed
 * at construction.
 */
package app.render;

import collections.ResultMap;

/**
 * Whether text fits, by fit key (1 it fits, 0 not), kept for a layout.
 */
public final class AutoFitCache {
    public final ResultMap entries = new ResultMap();
    public final LayoutContext owner;

    public AutoFitCache(LayoutContext owner) {
        this.owner = owner;
    }
}
