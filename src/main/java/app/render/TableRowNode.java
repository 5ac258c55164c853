/*
 * Splits one text line into trimmed cell nodes, after dropping at most one leading '|' and one
 * trailing '|'.
 */
package app.render;

/**
 * A table row (type 19): the cells of a line split at '|'.
 */
public final class TableRowNode extends ElementGroup {
    public TableRowNode(String line) {
        String text = line.trim();
        if (text.startsWith("|")) {
            text = text.substring(1);
        }
        if (text.endsWith("|")) {
            text = text.substring(0, text.length() - 1);
        }
        // The -1 limit keeps empty cells, including trailing ones: "| a || b |" is cut to " a || b
        // " and yields the cells "a", "" and "b".
        for (String cell : text.split("\\|", -1)) {
            TableCellNode node = new TableCellNode();
            node.content = cell.trim();
            append(node);
        }
    }

    @Override
    public final byte getType() {
        return 19;
    }

    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // Rows never parse lines or take children themselves; the owning TableNode appends them.
        return false;
    }

    @Override
    public final boolean canContain(TextNodeBase other) {
        return false;
    }
}
