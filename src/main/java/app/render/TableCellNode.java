/*
 * A text node for a table cell, type 18 and kind 1. It parses its line with the shared parse and
 * never contains another node.
 */
package app.render;

/**
 * A table cell (type 18) with the alignment of its column: 0 left, 1 centre, 2 right.
 */
public final class TableCellNode extends TextNodeBase {
    public int alignment;

    public final int getAlignment() {
        return this.alignment;
    }

    @Override
    public final byte getType() {
        return 18;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // Passes start and line straight to parse and returns its result.
        return parse(start, line);
    }

    @Override
    public final boolean canContain(TextNodeBase other) {
        // A cell holds no child nodes, so every candidate is refused.
        return false;
    }
}
