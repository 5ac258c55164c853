/*
 * Markdown-style table node that starts with a header row and grows by taking in following lines
 * that hold '|' as extra rows.
 */
package app.render;

/**
 * A table (type 20) made from its header line; headerRow holds the header cells.
 */
public class TableNode extends ElementGroup {
    public final TableRowNode headerRow;

    public TableNode(String header) {
        this.headerRow = new TableRowNode(header);
        append(this.headerRow);
    }

    @Override
    public final byte getType() {
        return 20;
    }

    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // Parsing must succeed and the parsed content must contain '|'; a line without one is
        // refused even when parse accepts it.
        return parse(start, line) && this.content.contains("|");
    }

    /**
     * A line with a '|' is one more row.
     */
    @Override
    public final boolean canContain(TextNodeBase other) {
        if (other.getType() == 13 && other.content.contains("|")) {
            append(new TableRowNode(other.content));
            return true;
        }
        return false;
    }
}
