/*
 * Marks a note layout by reporting item kind 4.
 */
package app.render;

/**
 * The layout of one footnote or endnote in a note area; its model is the NoteModel.
 */
public class NoteLayout extends LayoutPart {
    @Override
    public int getItemKind() {
        return 4;
    }
}
