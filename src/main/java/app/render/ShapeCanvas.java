/*
 * Keeps a group's child shapes in one list, in the order addShape receives them; duplicates are
 * kept.
 */
package app.render;

import java.util.ArrayList;

/**
 * The shapes drawn in a group shape's frame, in order.
 */
public final class ShapeCanvas {
    public final ArrayList<Shape> shapes = new ArrayList<>();

    public final void addShape(Shape shape) {
        this.shapes.add(shape);
    }
}
