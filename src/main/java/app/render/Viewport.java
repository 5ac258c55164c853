/*
 * Holds a child viewport's width and height as doubles.
 */
package app.render;

/**
 * The size of the viewport an element sets up for its children.
 */
public final class Viewport {
    public double width;
    public double height;
}
