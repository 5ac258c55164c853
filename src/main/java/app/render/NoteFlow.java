/*
 * Manages the note areas of one note kind for paragraphs. collectFor finds a paragraph's footnote
 * or endnote area, or makes one and attaches it. layout records the area as lastBlock and marks it
 * dirty. When shrinking, it also trims the area to the height limit, and it unhooks the area from
 * its paragraph when it ends up empty.
 */
package app.render;

/**
 * Lays out the notes of one kind (0 footnotes, 1 endnotes) that paragraphs reference, in the note
 * area each paragraph has for them.
 */
public final class NoteFlow {
    public final int kind;
    public WrapState wrapState;
    /**
     * The note area laid out last.
     */
    public BlockLayout lastBlock;

    public NoteFlow(int kind) {
        this.kind = kind;
    }

    /**
     * The paragraph's note area of this kind; with create a missing one is added.
     */
    public BlockLayout collectFor(ParagraphLayout paragraph, boolean create) {
        // kind 0 picks the footnote area; any other value picks the endnote area.
        BlockLayout area = this.kind == 0 ? paragraph.footnoteArea : paragraph.endnoteArea;
        if (area == null && create) {
            area = new BlockLayout();
            area.parent = paragraph;
            if (this.kind == 0) {
                paragraph.footnoteArea = area;
            } else {
                paragraph.endnoteArea = area;
            }
        }
        return area;
    }

    /**
     * Lays the area out within limit. When shrinking, notes are dropped from the end until the
     * area fits. An area left empty is taken from its paragraph, unless it belongs to an empty
     * paragraph.
     */
    public void layout(BlockLayout area, int limit, boolean emptyParagraph, boolean shrinking) {
        // Set even when area is null, so lastBlock then reads null.
        this.lastBlock = area;
        if (area == null) {
            return;
        }
        area.dirty = true;
        // Example: with a limit of 500 and an area 620 high while shrinking, last notes are
        // removed one by one until the height is 500 or less or no note is left.
        while (shrinking && area.getHeight() > limit && area.lastChild != null) {
            area.lastChild.detach();
        }
        if (area.isEmpty() && !emptyParagraph && area.parent instanceof ParagraphLayout) {
            ParagraphLayout paragraph = (ParagraphLayout) area.parent;
            // Both slots are checked, since the area may sit in either one.
            if (paragraph.footnoteArea == area) {
                paragraph.footnoteArea = null;
            }
            if (paragraph.endnoteArea == area) {
                paragraph.endnoteArea = null;
            }
        }
    }
}
