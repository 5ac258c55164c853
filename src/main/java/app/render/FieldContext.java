/*
 * Holds one bookmark table and one set of sequence counters, each created with the context and
 * never replaced.
 */
package app.render;

/**
 * What field evaluation reads from the document: its bookmarks and the sequence counters.
 */
public final class FieldContext {
    public final BookmarkTable bookmarks = new BookmarkTable();
    public final SequenceCounters sequences = new SequenceCounters();
}
