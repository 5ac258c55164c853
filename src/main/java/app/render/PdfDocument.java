/*
 * Tracks the state of a PDF being written; info, context and settings are held as Object, so
 * callers cast them to the types they expect.
 */
package app.render;

/**
 * A PDF document being written: its document information (a pdf.DocumentInfo), its graphics
 * context (a pdf.ElementCache holding the current graphics state), its settings (a
 * pdf.DocumentSettings), and the numbering of its
 * objects.
 */
public class PdfDocument {
    public Object info;
    public Object context;
    public Object settings;
    public int objectCount;

    /**
     * Numbers a new object: 1 for the first.
     */
    public final int nextObjectNumber() {
        // Pre-increment: from a count of 0 the first call gives 1 and the next gives 2, so
        // objectCount always equals the last number handed out.
        return ++this.objectCount;
    }
}
