/*
 * Static helper that cannot be instantiated.
 */
package app.render;

/**
 * Where the layout may break a page.
 */
public final class BreakRules {
    private BreakRules() {
    }

    /**
     * Whether part, or the row it sits in, must stay whole on one page.
     */
    public static boolean cannotSplit(LayoutPart part, LayoutPart row) {
        // && binds tighter than ||, so with a null row only the part's own flag decides.
        return part.keepTogether || row != null && row.keepTogether;
    }
}
