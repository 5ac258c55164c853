package app.render;

/**
 * The start of the text a comment is on (node type 31).
 */
public final class CommentRangeStart extends InlineNode {
    public final DocumentSource document;
    public final String id;

    public CommentRangeStart(DocumentSource document, String id) {
        this.document = document;
        this.id = id;
    }

    @Override
    public final int getNodeType() {
        return 31;
    }
}
