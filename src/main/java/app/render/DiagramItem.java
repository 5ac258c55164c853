/*
 * Holds the text that a layout node shows; it is null when the point has none.
 */
package app.render;

/**
 * A point of a diagram's data model that a layout node shows: its text, if any.
 */
public final class DiagramItem {
    public TextContent text;
}
