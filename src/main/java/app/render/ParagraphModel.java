/*
 * A story paragraph in the layout model that records, as a bit set, which note types it
 * references, plus cached yes/no answers for footnotes and endnotes.
 */
package app.render;

/**
 * A paragraph of a story, with the kinds of notes it references.
 */
public class ParagraphModel extends LayoutModel {
    /**
     * The paragraph's ParagraphProps.
     */
    public Object properties;
    /**
     * Bit n is set when the paragraph references a note of type n (2 footnotes, 3 endnotes).
     */
    public int noteTypes;
    /**
     * Whether the paragraph has footnotes, once looked up: 0 not yet, 1 yes, -1 no.
     */
    public int footnoteState;
    /**
     * As footnoteState, for endnotes.
     */
    public int endnoteState;

    public ParagraphModel() {
        super(4);
    }

    public boolean hasNotes(int type) {
        // Example: noteTypes 0b1100 has bits 2 and 3 set, so hasNotes(2) and hasNotes(3) are true
        // and hasNotes(1) is false; Java uses only the low five bits of the shift count.
        return (this.noteTypes & 1 << type) != 0;
    }
}
