/*
 * Plain mutable record that ties one index entry to its field, its source scope, its page span and
 * the optional sequence fields that mark the range.
 */
package app.render;

/**
 * An entry placed under an index heading: the entry and its field, the document it came from, its
 * first and last page (-1 for a single page), and the sequence fields that number its range.
 */
public final class IndexEntryRecord {
    public DocumentScope scope;
    public int startIndex;
    public int endIndex;
    public MailMergeSequenceField rangeStart;
    public MailMergeSequenceField rangeEnd;
    public IndexEntry entry;
    public IndexEntryField field;
}
