/*
 * A shape that owns ordered child shapes and sets itself as their parent when they are added. It
 * offers a shallow copy and a deep copy, and passes visitors on to its children.
 */
package pdf;

import java.util.ArrayList;

/**
 * A shape that holds child shapes, with the drawing state it is traced with.
 */
public class Group extends Shape {
    public TraceContext context = new TraceContext();
    public ArrayList children = new ArrayList();

    /**
     * The copy has its own list of the same children.
     */
    @Override
    public Shape cloneNode() {
        Group copy = (Group) super.cloneNode();
        // A new list holding the same child objects: changing the list leaves the original's list
        // alone, but the children themselves are shared.
        copy.children = new ArrayList(this.children);
        return copy;
    }

    /**
     * The copy holds copies of the child shapes.
     */
    @Override
    public Shape copy() {
        Group copy = (Group) super.cloneNode();
        copy.children = new ArrayList();
        for (Object child : this.children) {
            if (child instanceof Shape) {
                // add makes the copy the parent of each copied child; entries that are not shapes
                // are kept as they are.
                copy.add(((Shape) child).copy());
            } else {
                copy.children.add(child);
            }
        }
        return copy;
    }

    /**
     * Adds the shape as the last child.
     */
    public void add(Shape shape) {
        shape.parent = this;
        this.children.add(shape);
    }

    public final void removeAt(int index) {
        this.children.remove(index);
    }

    /**
     * Hands each child shape to the visitor, in order.
     */
    @Override
    public void accept(Visitor visitor) {
        // Walks a snapshot of the list, so a visitor may change the children; entries that are not
        // shapes are skipped.
        for (Object child : new ArrayList(this.children)) {
            if (child instanceof Shape) {
                ((Shape) child).accept(visitor);
            }
        }
    }
}
