/*
 * A LayoutModel of the given kind that keeps a link to its parent.
 */
package app.render;

/**
 * A model element inside another.
 */
public class ChildModel extends LayoutModel {
    public LayoutModel parentNode;

    public ChildModel(int kind, LayoutModel parentNode) {
        super(kind);
        this.parentNode = parentNode;
    }
}
