/*
 * A document part that carries a comment's details. Its fields start as empty strings,
 * DateFactory.EMPTY and a fresh RunProperties, so none of them is null until a caller sets it.
 */
package app.render;

import pdf.DateFactory;

/**
 * A comment (node type 34): its id, which ties it to its
 * CommentRangeStart and CommentRangeEnd, author, initials and date, the formatting of its
 * reference mark, and its paragraphs as children.
 */
public final class Comment extends Part {
    /**
     * This is the value that CommentRangeStart.id and CommentRangeEnd.id must equal for the marks
     * to belong to this comment.
     */
    public int id;
    public String author = "";
    public String initials = "";
    public DateFactory date = DateFactory.EMPTY;
    public RunProperties runProperties = new RunProperties();

    public Comment(Document document) {
        super(document);
    }

    @Override
    public int getNodeType() {
        return 34;
    }
}
