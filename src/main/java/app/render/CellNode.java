package app.render;

/**
 * A table cell (node type 7).
 */
public final class CellNode extends Part {
    public CellNode(Document document) {
        super(document);
    }

    @Override
    public final int getNodeType() {
        return 7;
    }
}
