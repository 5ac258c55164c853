package app.render;

/**
 * The end of the text a comment is on (node type 32).
 */
public final class CommentRangeEnd extends InlineNode {
    public final DocumentSource document;
    public final String id;

    public CommentRangeEnd(DocumentSource document, String id) {
        this.document = document;
        this.id = id;
    }

    @Override
    public final int getNodeType() {
        return 32;
    }
}
