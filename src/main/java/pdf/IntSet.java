/*
 * Backed by a HashSet of boxed ints; add reports whether the value was new, which lets callers
 * detect repeats.
 */
package pdf;

import java.util.HashSet;

/**
 * A set of ints.
 */
public final class IntSet {
    private final HashSet<Integer> values = new HashSet<>();

    /**
     * Returns false when value was in the set already.
     */
    public final boolean add(int value) {
        return this.values.add(value);
    }
}
