/*
 * A Group that carries flags and content, gives typed access to its children, can drop them, and
 * lets a visitor stop at this node.
 */
package pdf;

/**
 * A group of shapes marked with flags that say what it stands for, carrying the content it was
 * made from.
 */
public class Node extends Group {
    public int flags;
    public Object content;

    public final Shape child(int index) {
        // Throws ClassCastException when the child is not a Shape.
        return (Shape) this.children.get(index);
    }

    /**
     * Lets go of all child shapes.
     */
    public final void detach() {
        // The flags and content are kept.
        this.children.clear();
    }

    /**
     * The children are visited only when the visitor asks for them.
     */
    @Override
    public void accept(Visitor visitor) {
        // When visitNode returns false, Group's own visit, and so the walk into the children, is
        // skipped.
        if (visitor.visitNode(this)) {
            super.accept(visitor);
        }
    }
}
