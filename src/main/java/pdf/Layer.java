package pdf;

import java.util.ArrayList;

/**
 * A group of shapes drawn under one transform, with an optional caption.
 */
public final class Layer extends LayerContainer {
    public TransformMatrix transform;
    public ArrayList shapes = new ArrayList();
    public Run caption;
    /** Data the layer carries for whoever draws it, such as a link target. */
    public Object data;
    /** The outline the layer covers. */
    public Shape bounds;
    public Clip clip;

    @Override
    public final Shape cloneNode() {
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
            add((Shape) shape);
        }
    }

    public final void addShapes(java.util.List list) {
        addChildren(list);
    }
}
