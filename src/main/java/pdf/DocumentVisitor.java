package pdf;

/**
 * Visits the text entries of a document.
 */
public interface DocumentVisitor {
    void visitTextEntry(TextEntry entry);
}
