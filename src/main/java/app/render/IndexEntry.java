/*
 * Plain data holder for the parsed parts of an index entry field. Every field is public and
 * mutable, and nothing is checked on assignment. textRange is typed only as Object, while
 * crossReferenceRange is a TextRange.
 */
package app.render;

/**
 * What an index entry field says: its text and the range it came from (a TextRange), bold or italic
 * page numbers, its entry type, the bookmark whose range it covers, and the heading it refers to
 * instead of a page number.
 */
public final class IndexEntry {
    public Object textRange;
    public String text;
    public boolean bold;
    public boolean italic;
    public char entryType;
    public String rangeBookmark;
    public TextRange crossReferenceRange;
    public String crossReference;
}
