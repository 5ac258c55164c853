/*
 * Moved text under change tracking, with its direction type, author and date all fixed at
 * construction.
 */
package app.render;

import pdf.DateFactory;

/**
 * Text moved with change tracking on: type 0 moved away from here, 1 moved to here.
 */
public final class RevisionMove {
    public final int type;
    public final String author;
    public final DateFactory date;

    public RevisionMove(int type, String author, DateFactory date) {
        this.type = type;
        this.author = author;
        this.date = date;
    }
}
