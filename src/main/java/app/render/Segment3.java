/*
 * Marks a run of a box's lines that is drawn separately and ends before lastLine.
 */
package app.render;

/**
 * A run of the lines of a box that is drawn on its own: from its first child up to, not
 * including, lastLine (to the end when that is null).
 */
public final class Segment3 extends WidgetBase {
    public Barrier lastLine;
}
