/*
 * Two counts with getters; both default to 0 and nothing checks their range.
 */
package app.render;

/**
 * Properties of a table row: the grid columns left empty before its first cell and after its
 * last.
 */
public final class RowProps extends PropertyStore {
    public int skipBefore;
    public int skipAfter;

    public int getSkipBefore() {
        return this.skipBefore;
    }

    public int getSkipAfter() {
        return this.skipAfter;
    }
}
