package app.render;

import pdf.NodeFilter;

/**
 * Defaults of the element walkers.
 */
public abstract class WalkerDefaults {
    /**
     * Accepts every node.
     */
    public static final NodeFilter FILTER = node -> true;
}
