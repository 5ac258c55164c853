/*
 * Iterates fonts in first-insertion order; adding a font again changes nothing.
 */
package pdf;

import java.util.LinkedHashSet;

/**
 * A set of fonts in the order they were added.
 */
public final class FontSet extends LinkedHashSet<Object> {
    public FontSet(boolean marker) {
    }
}
