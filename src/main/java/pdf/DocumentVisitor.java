/*
 * A callback for text entries, plus a static helper that turns an ImageList of code-to-glyph pairs
 * into GlyphRecords.
 */
package pdf;

/**
 * Visits the text entries of a document.
 */
public interface DocumentVisitor {
    void visitTextEntry(TextEntry entry);

    /**
     * One record for each character code to glyph entry of the map gathered, in code order.
     */
    static GlyphRecord[] toGlyphRecords(ImageList glyphIds) {
        GlyphRecord[] records = new GlyphRecord[glyphIds.size];
        for (int i = 0; i < records.length; i++) {
            // Walks indexes 0 to size - 1. Each value must be a Number, and it is narrowed to int.
            records[i] = new GlyphRecord(glyphIds.keyAt(i), ((Number) glyphIds.valueAt(i)).intValue());
        }
        return records;
    }
}
