/*
 * Adds a transform, a separate shapes list, a caption and placement data to the container
 * hierarchy. Child shapes live in the inherited children list, while shapes is a second list that
 * cloneNode copies and reset clears. addChildren and addShapes both add to children, not to
 * shapes, and addGeometry also adds to children after linking the parent.
 */
package pdf;

import java.util.ArrayList;

/**
 * A group of shapes drawn under one transform, with an optional caption.
 */
public final class Layer extends LayerContainer {
    public TransformMatrix transform;
    public ArrayList shapes = new ArrayList();
    public Run caption;
    /**
     * Where the layer is drawn, and how it is turned; null at the parent's origin.
     */
    public PathShape path;
    public ClipShape clip;
    /** Data the layer carries for whoever draws it, such as a link target. */
    public Object data;
    /** The outline the layer covers. */
    public Shape bounds;

    @Override
    public final Shape cloneNode() {
        // Giving the copy a new ArrayList means adding or removing shapes on one layer leaves the
        // other's list alone; the shape objects themselves are shared.
        Layer copy = (Layer) super.cloneNode();
        copy.shapes = new ArrayList(this.shapes);
        return copy;
    }

    /**
     * A new instance of this layer, such as one marker drawn from a marker definition.
     */
    public final Shape createShape() {
        return cloneNode();
    }

    /**
     * Adds a shape as a child; null adds nothing.
     */
    public final void addGeometry(Shape shape) {
        if (shape != null) {
            // Setting parent before the add links the child back to this layer.
            shape.parent = this;
            this.children.add(shape);
        }
    }

    /**
     * Drops all children and shapes.
     */
    public final void reset() {
        this.children.clear();
        this.shapes.clear();
    }

    /**
     * Adds each shape of the list as a child, in order.
     */
    public final void addChildren(java.util.List list) {
        for (Object shape : list) {
            // add is inherited; each element must be a Shape, or the cast throws
            // ClassCastException.
            add((Shape) shape);
        }
    }

    public final void addShapes(java.util.List list) {
        addChildren(list);
    }
}
