/*
 * Represents an equation node of type 33. It holds its markup string, run formatting, owning
 * document, math object and position, all as public fields the constructor or callers set. getRoot
 * climbs parent links to the outermost TreeElement and returns a walker over that whole tree. A
 * walk started from any node in an equation therefore covers the whole equation.
 */
package app.render;

/**
 * An equation (node type 33): its Office Math markup (the content of an m:oMath element) and the
 * run formatting it is written with. Read from RTF, it holds the math object it stands for and
 * the character format of its text, and sits in a tree of math nodes.
 */
public final class MathNode extends TreeElement {
    public String element = "";
    public RunProperties properties = new RunProperties();
    public Document document;
    public MathObject mathObject;
    public Position position;

    public MathNode(Document document, MathObject mathObject, Position position) {
        this.document = document;
        this.mathObject = mathObject;
        this.position = position;
    }

    @Override
    public int getNodeType() {
        return 33;
    }

    /**
     * A walk over the math tree this node is in, from its outermost math node.
     */
    public final MathContainer getRoot() {
        // The climb stops at the first parent that is not a TreeElement, null included. A node
        // with no tree parent is its own root.
        TreeElement root = this;
        while (root.parent instanceof TreeElement) {
            root = (TreeElement) root.parent;
        }
        return new MathContainer(root);
    }
}
