/*
 * An inline marker that opens a comment's text span; its parseId is shared with CommentRangeEnd.
 */
package app.render;

/**
 * The start of the text a comment is on (node type 31).
 */
public final class CommentRangeStart extends InlineNode {
    public final DocumentSource document;
    /**
     * The id of the comment; a comment id given as text that is not a number is taken by its hash.
     */
    public final int id;

    public CommentRangeStart(DocumentSource document, String id) {
        this.document = document;
        this.id = parseId(id);
    }

    /**
     * " 12 " trims to 12. "c1" throws NumberFormatException and gives "c1".hashCode(), so the same
     * text always maps to the same id, although two texts, or a text and a number, can collide.
     */
    static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return id.hashCode();
        }
    }

    @Override
    public final int getNodeType() {
        return 31;
    }
}
