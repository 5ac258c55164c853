/*
 * A tracked change as read from a document. Its type is fixed at construction, while its author
 * and date can be filled in later.
 */
package app.render;

import pdf.DateFactory;

/**
 * A tracked change as read: its type (0 insertion, 1 deletion), author and date.
 */
public final class RevisionInfo {
    public final int type;
    public String author;
    public DateFactory date;

    /**
     * Leaves author and date null until they are set.
     */
    public RevisionInfo(int type) {
        this.type = type;
    }

    public RevisionInfo(int type, String author, DateFactory date) {
        this.type = type;
        this.author = author;
        this.date = date;
    }
}
