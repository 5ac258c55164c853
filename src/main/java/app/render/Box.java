/*
 * A widget that records its parent box, its owning node container, the layout info created with it
 * and a fixed flag, each read through a getter.
 */
package app.render;

/**
 * A box laid out for a drawing: it sits in a parent box and belongs to a container of nodes.
 */
public class Box extends Widget {
    public Parent parentBox;
    public ContainerNode containerNode;
    public final BoxInfo info = new BoxInfo();
    /**
     * Starts false and nothing here changes it, so callers set it directly.
     */
    public boolean fixed;

    public final Parent parent() {
        return this.parentBox;
    }

    public final ContainerNode container() {
        return this.containerNode;
    }

    public final BoxInfo layoutInfo() {
        return this.info;
    }

    /**
     * Whether the box keeps its place and size.
     */
    public final boolean isFixed() {
        return this.fixed;
    }
}
