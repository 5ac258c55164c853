/*
 * Base of the shapes in a layer tree. Each shape has an optional matrix and a list of transform
 * modifiers, which fullTransform combines. It also provides shallow copying and dispatch to
 * visitors and painters.
 */
package pdf;

/**
 * A drawn shape in a tree of layers.
 */
public abstract class Shape implements Cloneable {
    public Group parent;
    public Layer layer;
    /**
     * The transform of the shape; null for none.
     */
    public Matrix matrix;
    /**
     * Transforms applied after matrix, in order.
     */
    public final java.util.ArrayList<TransformBase> modifiers = new java.util.ArrayList<>();

    /**
     * Applies m after the shape's transform.
     */
    public void transform(Matrix m) {
        // When the shape has no matrix yet, it gets its own copy of m, so later changes to m do
        // not reach it. Otherwise Calculator.multiply combines the current matrix, given first,
        // with m.
        this.matrix = this.matrix == null ? new Matrix(m.a, m.b, m.c, m.d, m.e, m.f) : Calculator.multiply(this.matrix, m);
    }

    public final void addModifier(TransformBase modifier) {
        this.modifiers.add(modifier);
    }

    /**
     * The whole transform: matrix, then the modifiers.
     */
    public final Matrix fullTransform() {
        // With a matrix and no modifiers, the shape's own matrix object is returned, so a caller
        // that changes it changes the shape.
        Matrix result = this.matrix == null ? new Matrix() : this.matrix;
        for (TransformBase modifier : this.modifiers) {
            // Each modifier receives the result of the previous step, so the order of the list
            // matters.
            result = modifier.transform(result);
        }
        return result;
    }

    /**
     * A shallow copy.
     */
    public Shape cloneNode() {
        try {
            // Object.clone copies fields only: the copy shares the parent, layer, matrix and the
            // same modifiers list.
            return (Shape) clone();
        } catch (CloneNotSupportedException e) {
            // Shape implements Cloneable, so this is not expected to happen; it is rethrown
            // unchecked.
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
        // Only Marker is dispatched here; every other kind of shape is passed over.
        if (this instanceof Marker) {
            visitor.visitMarker((Marker) this);
        }
    }

    /**
     * Hands the shape to a painter; one that also visits shapes gets it as a visitor would.
     */
    public void accept(Painter painter) {
        if (painter instanceof Visitor) {
            accept((Visitor) painter);
        }
    }
}
