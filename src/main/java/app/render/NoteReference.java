/*
 * Describes a note reference by title, description, link target, note type and unit count, with
 * calls to invalidate it and to reset numbering.
 */
package app.render;

/**
 * A reference to a footnote or endnote, shown by its number.
 */
public interface NoteReference {
    String getTitle();

    String getDescription();

    String getLinkTarget();

    /** 1 for an endnote, 2 for a footnote. */
    int getNoteType();

    int getUnitCount();

    void invalidate();

    /**
     * The node where counting the notes before this one starts.
     */
    ContentNode getStartRange();

    void resetNumbering();
}
