/*
 * Filter settings used when an index is built. entryType starts as 'I', the other two fields start
 * null, and hasBookmark reports whether a sequence name was given.
 */
package app.render;

/**
 * What an index takes: entries of one type (the \f letter, 'I' by default), those starting with a
 * letter in letterRange (low and high letter, or null for all), and the name of the sequence whose
 * numbers go with page numbers (bookmarkName, or null).
 */
public final class IndexFieldOptions {
    public String bookmarkName;
    public char entryType = 'I';
    public String letterRange;

    /**
     * Tests only for null; what the name contains is not checked.
     */
    public boolean hasBookmark() {
        return this.bookmarkName != null;
    }
}
