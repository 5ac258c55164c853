/*
 * Passes the range and both visit switches straight to Bq and adds nothing.
 */
package app.render;

/**
 * How the text range of a table-of-contents entry is walked.
 */
public final class WH extends Bq {
    public WH(Gw range, boolean visitStart, boolean visitEnd) {
        super(range, visitStart, visitEnd);
    }
}
