/*
 * A record for a laid-out line; offsetBy places the segments in view from left to right.
 */
package pdf;

import app.render.LineMetrics;

/**
 * One laid-out line: all its segments (runs), those drawn (view, without trailing blanks and
 * breaks), their text and blank widths, its heights, and where it is placed.
 */
public final class LineBox {
    public LineMetrics metrics;
    public ListWindow runs;
    public ListWindow view;
    public double spaceWidth;
    public double textWidth;
    public boolean placed;
    public double top;
    public double left;

    /**
     * Places the drawn segments one after another from x.
     */
    public final void offsetBy(double x) {
        // Each segment starts where the previous one's advance ends: from x 10 with advances 5 and
        // 7, the segments sit at 10 and 15. Segments in runs but outside view are not moved.
        for (int i = 0; i < this.view.count; i++) {
            Segment segment = (Segment) this.view.get(i);
            segment.setX(x);
            x += segment.getAdvance();
        }
    }
}
