package pdf;

/**
 * A drawn shape in a tree of layers.
 */
public abstract class Shape implements Cloneable {
    public Group parent;
    public Layer layer;

    /**
     * A shallow copy.
     */
    public Shape cloneNode() {
        try {
            return (Shape) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A copy of this shape and everything below it.
     */
    public Shape copy() {
        return cloneNode();
    }

    /**
     * Hands the shape to the visitor; a shape with no visit method of its own is passed over.
     */
    public void accept(Visitor visitor) {
        if (this instanceof Marker) {
            visitor.visitMarker((Marker) this);
        }
    }
}
