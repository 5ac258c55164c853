/*
 * Pairs a cell box owner with a map from side codes to their worked-out borders.
 */
package borders;

import java.util.HashMap;

/**
 * The borders worked out for one cell box, by side.
 */
public final class BorderCache {
    public final Object owner;
    public final HashMap<Integer, Object> sides = new HashMap<>();

    public BorderCache(Object owner) {
        this.owner = owner;
    }
}
