/*
 * Holds a separate story's content and its note settings. The constructor seeds the content with
 * one paragraph so that getParagraph has one to return.
 */
package app.render;

import java.util.ArrayList;

/**
 * A story written apart from the main text, such as a list item's or a table cell's content: it
 * starts with one empty paragraph.
 */
public final class ListContext extends ListItem {
    public final int kind;
    /**
     * A context starts active, and noteType starts at 0, which is neither note kind.
     */
    public boolean active = true;
    /** As the numbering of a note reference: 1 for an endnote, 2 for a footnote. */
    public int noteType;
    /** Whether the note is numbered automatically rather than by its label. */
    public boolean autoNumber = true;
    public String label;
    /**
     * Private and final, so callers reach it only through getContent.
     */
    private final PartContent content = new PartContent(new ArrayList<>(), null);

    public ListContext(int kind, Document document) {
        this.kind = kind;
        this.content.add(new Paragraph(document));
    }

    public final PartContent getContent() {
        return this.content;
    }

    /**
     * The first paragraph.
     */
    public final Paragraph getParagraph() {
        return this.content.first();
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getNoteType() {
        return this.noteType;
    }
}
