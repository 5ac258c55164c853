/*
 * Reports kind 2, empty line metrics and no geometry (null), so the segment adds no height and has
 * nothing to draw.
 */
package pdf;

import app.render.LineMetrics;

/**
 * A line break: it ends a line, takes no room and draws nothing.
 */
public final class BreakSegment extends Segment {
    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final LineMetrics getHeight() {
        return new LineMetrics();
    }

    @Override
    public final Shape getGeometry() {
        return null;
    }
}
