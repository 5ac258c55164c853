/*
 * Keeps the referencing node for a layout model; subclasses set it and callers read it through
 * getReferenceNode.
 */
package app.render;

/**
 * A note's text, which belongs to the node that references it.
 */
public abstract class NoteModelBase extends LayoutModel {
    public DocTreeNode referenceNode;

    protected NoteModelBase(int kind) {
        super(kind);
    }

    public DocTreeNode getReferenceNode() {
        return this.referenceNode;
    }
}
