/*
 * Holds a static flag test in which any nonzero value, negative ones included, counts as set.
 */
package app.render;

/**
 * Flag helpers.
 */
public abstract class DelayedRefreshTask {
    /**
     * True when any flag bit is set.
     */
    public static boolean isSet(int flags) {
        return flags != 0;
    }
}
