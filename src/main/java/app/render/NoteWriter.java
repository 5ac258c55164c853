/*
 * Writes a note's custom reference mark as a single w:t element, using the footnote's
 * referenceMark text as it stands.
 */
package app.render;

/**
 * Writes the reference mark of a note that is not numbered automatically.
 */
public final class NoteWriter {
    private NoteWriter() {
    }

    public static void writeReferenceMark(WordMlWriter writer, Footnote footnote) {
        writer.writeElementString("w:t", footnote.referenceMark);
    }
}
