/*
 * An inline marker that closes a comment's text span; its id is decoded by
 * CommentRangeStart.parseId, so both ends of a range decode ids the same way.
 */
package app.render;

/**
 * The end of the text a comment is on (node type 32).
 */
public final class CommentRangeEnd extends InlineNode {
    public final DocumentSource document;
    /**
     * The id of the comment; a comment id given as text that is not a number is taken by its hash.
     */
    public final int id;

    public CommentRangeEnd(DocumentSource document, String id) {
        this.document = document;
        this.id = CommentRangeStart.parseId(id);
    }

    @Override
    public final int getNodeType() {
        return 32;
    }
}
