/*
 * Layout record for a paragraph or one page's piece of it, linked into the block tree.
 * findPrevious walks back through earlier blocks and keeps only paragraphs. collectNotes gathers
 * the note layouts that are direct children of the footnote area.
 */
package app.render;

import java.util.ArrayList;

/**
 * The layout of a paragraph, or of the piece of one on a page, with the areas of the notes it
 * references.
 */
public class ParagraphLayout extends BlockLayout {
    /**
     * Set when the paragraph goes on after this piece.
     */
    public boolean continued;
    public boolean measured;
    public BlockLayout footnoteArea;
    public BlockLayout endnoteArea;
    public WrapState wrapInfo = new WrapState();

    @Override
    public int getItemKind() {
        return 2;
    }

    public WrapState getWrapInfo() {
        return this.wrapInfo;
    }

    /**
     * The nearest paragraph before this one; see findPreviousBlock.
     */
    public ParagraphLayout findPrevious(boolean acrossParents) {
        BlockLayout block = findPreviousBlock(acrossParents);
        // Non-paragraph blocks are passed over, walking back with the same acrossParents setting;
        // the result is null when no earlier paragraph exists.
        while (block != null && !(block instanceof ParagraphLayout)) {
            block = block.findPreviousBlock(acrossParents);
        }
        return (ParagraphLayout) block;
    }

    /**
     * The notes laid out in the paragraph's footnote area.
     */
    public ArrayList<NoteLayout> collectNotes() {
        ArrayList<NoteLayout> notes = new ArrayList<>();
        // The result is an empty list, not null, when there is no footnote area; endnoteArea is
        // not looked at here.
        if (this.footnoteArea != null) {
            // Only the direct children of the footnote area are scanned, following the sibling
            // chain from firstChild.
            for (LayoutPart part = this.footnoteArea.firstChild; part != null; part = part.sibling) {
                if (part instanceof NoteLayout) {
                    notes.add((NoteLayout) part);
                }
            }
        }
        return notes;
    }
}
