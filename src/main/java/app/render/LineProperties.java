/*
 * Holds an outline's fill as an untyped object, set through setFill.
 */
package app.render;

/**
 * The outline of a shape or of text: its fill.
 */
public final class LineProperties {
    public Object fill;

    public final void setFill(Object fill) {
        this.fill = fill;
    }
}
