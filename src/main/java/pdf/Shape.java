package pdf;

/**
 * A drawn shape in a tree of layers.
 */
public abstract class Shape implements Cloneable {
    public LayerContainer parent;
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
}
