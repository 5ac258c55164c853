/*
 * Abstract callbacks for a walk over layers, with a mode fixed at construction for subclasses to
 * read.
 */
package pdf;

/**
 * Walks a tree of layers, told of each layer opened and closed and of each run and image met.
 */
public abstract class NodeWalker {
    public final int mode;

    public NodeWalker(int mode) {
        this.mode = mode;
    }

    public abstract void onChildClosed(Layer layer);

    public abstract void pushNode(Layer layer);

    public abstract void appendRun(Run run);

    public abstract void appendText(ImageShape shape);
}
