/*
 * Stores the separator notes in a fixed two-by-three array, indexed first by note type and then by
 * separator kind.
 */
package app.render;

/**
 * The separators of a document's notes. For footnotes (0) and endnotes (1): the separator (0),
 * the continuation separator (1) and the continuation notice (2), each a note holding
 * paragraphs, or null.
 */
public final class NoteContainer {
    public final Footnote[][] separators = new Footnote[2][3];

    public Footnote getSeparator(int noteType, int kind) {
        // An index outside 0-1 or 0-2 throws ArrayIndexOutOfBoundsException; a slot never set
        // gives null.
        return this.separators[noteType][kind];
    }
}
