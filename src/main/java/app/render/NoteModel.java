/*
 * Builds a layout model of kind 2 tied to the node that references the note.
 */
package app.render;

/**
 * A footnote or endnote as the layout sees it.
 */
public class NoteModel extends NoteModelBase {
    public NoteModel(DocTreeNode referenceNode) {
        super(2);
        this.referenceNode = referenceNode;
    }
}
