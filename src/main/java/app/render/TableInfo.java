/*
 * A mutable pair of fields with no checks; callers set both directly.
 */
package app.render;

/**
 * What the caret logic needs of a table: whether to skip it, and the offset it ends at.
 */
public final class TableInfo {
    public boolean skip;
    public int endOffset;
}
