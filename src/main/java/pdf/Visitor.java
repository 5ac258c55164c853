package pdf;

/**
 * Visits the shapes of a tree and the entries shown in it; each kind of item has its own visit
 * method, which does nothing unless a subclass says otherwise.
 */
public abstract class Visitor {
    /** Which kinds of item this visitor wants, as bits. */
    public final int mode;

    public Visitor(int mode) {
        this.mode = mode;
    }

    public void visit(TimedNode node) {
        visitTimedNode(node);
    }

    public void visitTimedNode(TimedNode node) {
    }

    public void visitTextEntry(TextEntry entry) {
    }

    public void visitRegion(Region region) {
    }

    public void visitImageShape(ImageShape image) {
    }

    public void visitMarker(Marker marker) {
    }

    /**
     * Returns whether the node's children are visited too.
     */
    public boolean visitNode(Node node) {
        return true;
    }
}
