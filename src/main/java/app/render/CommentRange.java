/*
 * Groups the up to three SpanComment marks of one comment and links each mark back to this range.
 */
package app.render;

/**
 * The marks of one comment: where its range starts and ends, and its reference.
 */
public final class CommentRange {
    public SpanComment start;
    public SpanComment end;
    public SpanComment reference;

    /**
     * Makes the mark the start (1), end (2) or reference (3) of the range.
     */
    public final void attach(SpanComment mark, int role) {
        // The back-link is set for any role, even one that fills no slot; a second mark given the
        // same role replaces the first.
        mark.commentRange = this;
        if (role == 1) {
            this.start = mark;
        } else if (role == 2) {
            this.end = mark;
        } else if (role == 3) {
            this.reference = mark;
        }
    }
}
