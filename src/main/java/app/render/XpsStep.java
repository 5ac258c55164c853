package app.render;

/**
 * Layout steps on chain segments.
 */
public final class XpsStep {
    /**
     * Moves the segment back to the start of its column; with keepLayout unset its layout is
     * redone.
     */
    public static void resetStart(ChainWidget segment, boolean keepLayout) {
        segment.offset = 0;
        if (!keepLayout) {
            segment.resetFlags(1);
        }
    }
}
