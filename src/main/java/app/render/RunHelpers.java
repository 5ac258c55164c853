/*
 * Static helpers that read a layout run's direction, bidi level and list-label flag, and pick a
 * shape id with a fallback.
 */
package app.render;

/**
 * Helpers about runs and shapes for the writers and the caret logic.
 */
public final class RunHelpers {
    private RunHelpers() {
    }

    /**
     * The shape's id, or fallback when it has none.
     */
    public static int getShapeId(Shape shape, int fallback) {
        // An id of 0 counts as none, so fallback is returned.
        return shape.getShapeId() != 0 ? shape.getShapeId() : fallback;
    }

    /**
     * Whether the run reads right to left; a run without a direction of its own follows the
     * paragraph.
     */
    public static boolean isRtl(RunLayout run, boolean leftToRight) {
        // Example: a run with no direction in a paragraph where leftToRight is false counts as
        // right to left; a run whose own direction is an RtlDirection always counts as right to
        // left.
        return run.getDirection() != null ? run.getDirection() instanceof RtlDirection : !leftToRight;
    }

    /**
     * 1 for a run at an even (left-to-right) bidi level, 2 at an odd one.
     */
    public static int getBidiState(RunLayout run) {
        // Example: level 0 or 2 gives 1, and level 1 or 3 gives 2.
        return run.bidiLevel % 2 == 0 ? 1 : 2;
    }

    /**
     * Whether the run is a list label.
     */
    public static boolean isNumbered(RunLayout run) {
        return run.numbered;
    }
}
