/*
 * Pairs a group's frame with a canvas created once per frame; getCanvas always returns that same
 * instance.
 */
package app.render;

/**
 * The frame of a group shape and the canvas its shapes are drawn on.
 */
public final class ShapeFrame {
    public final ShapeCanvas canvas = new ShapeCanvas();

    public final ShapeCanvas getCanvas() {
        return this.canvas;
    }
}
