package app.render;

/**
 * A math node: the math object it stands for and the character format of its text.
 */
public final class MathNode extends TreeElement {
    public final Document document;
    public final MathObject mathObject;
    public final Position position;

    public MathNode(Document document, MathObject mathObject, Position position) {
        this.document = document;
        this.mathObject = mathObject;
        this.position = position;
    }

    /**
     * A walk over the math tree this node is in, from its outermost math node.
     */
    public final MathContainer getRoot() {
        TreeElement root = this;
        while (root.parent instanceof TreeElement) {
            root = (TreeElement) root.parent;
        }
        return new MathContainer(root);
    }
}
