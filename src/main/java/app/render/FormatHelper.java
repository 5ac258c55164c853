/*
 * Decides whether two run formats count as equal for the text writers.
 */
package app.render;

import java.util.Objects;

/**
 * Compares run formats for the text writers.
 */
public final class FormatHelper {
    /**
     * Whether both set the same ids to equal values; null is the same as no ids set.
     */
    public static boolean sameFormatting(RunFormatting a, RunFormatting b) {
        int count = a == null ? 0 : a.getCount();
        if (count != (b == null ? 0 : b.getCount())) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // Keys are compared by position, so both formats must hold their ids in the same
            // order; values are compared with equals, and null matches null.
            if (a.keyAt(i) != b.keyAt(i) || !Objects.equals(a.valueAt(i), b.valueAt(i))) {
                return false;
            }
        }
        return true;
    }
}
