package app.render;

/**
 * A row of a text block: the line number it starts at and the index of the row it restarts
 * after, -1 for none.
 */
public final class BlockRow {
    public int startLine = 1;
    public int parentIndex = -1;

    public final int getStartLine() {
        return this.startLine;
    }

    public final int getParentIndex() {
        return this.parentIndex;
    }
}
