/*
 * Abstract range whose subclasses supply start, end, depth and parent; the text flags and marker
 * are fixed at construction.
 */
package app.render;

/**
 * A range between a start and an end marker, at a nesting depth below a parent.
 */
public abstract class AbstractRange {
    public final TextFlags textFlags;
    public final Marker marker;

    public AbstractRange(TextFlags textFlags, Marker marker) {
        this.textFlags = textFlags;
        this.marker = marker;
    }

    public abstract Marker getStart();

    public abstract Marker getEnd();

    public abstract int getDepth();

    public abstract CounterSettings getParent();
}
