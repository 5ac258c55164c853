/*
 * Describes one piece of a laid-out line: its kind, where it starts on the line, how wide it is,
 * the line heights it needs and what is drawn for it. Layout code sets x and width, and reads the
 * advance to place the next segment.
 */
package pdf;

/**
 * A piece of a line that is placed as a whole: type 0 text, 1 blanks, 2 a line break. It sits at x
 * from the start of its line and is width wide.
 */
public abstract class Segment {
    public double x;
    public double width;

    /**
     * 0 for text, 1 for blanks, 2 for a line break.
     */
    public abstract int getType();

    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    /**
     * How far the next segment starts after this one's start.
     */
    public final double getAdvance() {
        // The advance always equals the width, so segments sit edge to edge: one at x 10 with
        // width 5 puts the next at 15.
        return this.width;
    }

    public final void setX(double x) {
        this.x = x;
    }

    /**
     * The heights of the line this segment needs.
     */
    public abstract app.render.LineMetrics getHeight();

    /**
     * What is drawn for the segment, placed at its x; null for nothing.
     */
    public abstract Shape getGeometry();
}
