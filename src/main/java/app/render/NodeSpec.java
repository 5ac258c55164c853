/*
 * Holds the three layout modes for a new tree line plus a prepared flag. prepare only sets the
 * flag, and copyFrom takes all four values from another spec.
 */
package app.render;

/**
 * The modes a new line of the layout tree gets, with those of the wrapper and container it is put
 * in.
 */
public class NodeSpec {
    public LayoutMode leafMode;
    public LayoutMode wrapperMode;
    public LayoutMode containerMode;
    public boolean prepared;

    public final void prepare() {
        this.prepared = true;
    }

    public final void copyFrom(NodeSpec other) {
        this.leafMode = other.leafMode;
        this.wrapperMode = other.wrapperMode;
        this.containerMode = other.containerMode;
        this.prepared = other.prepared;
    }
}
