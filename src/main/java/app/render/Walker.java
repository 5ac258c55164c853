/*
 * Walks a tree depth-first: the drawing's enter is called before a walker's children and its exit
 * after them.
 */
package app.render;

/**
 * Walks a box and the boxes it holds for a drawing.
 */
public class Walker {
    public final Object widget;

    public Walker(Object widget) {
        this.widget = widget;
    }

    /**
     * Hands each box held by the walked box to the drawing, between enter and exit.
     */
    public void visitChildren(Drawing drawing) {
        drawing.enter(this);
        if (this.widget instanceof Node) {
            // A widget that is not a Node has no children. Each child of a Node gets a new Walker,
            // so enter and exit calls nest the way the tree does.
            for (Object child : ((Node) this.widget).collectChildren(null, null)) {
                new Walker(child).visitChildren(drawing);
            }
        }
        drawing.exit();
    }
}
