/*
 * A bookmark end that also keeps the source document it was read from.
 */
package app.render;

/**
 * The end of a bookmark as read.
 */
public final class BookmarkEnd extends Bookmark {
    public final DocumentSource document;

    public BookmarkEnd(DocumentSource document, String name) {
        super(name, false);
        this.document = document;
    }
}
