package app.render;

/**
 * A block-level node that holds other blocks, such as a table (node type 5).
 */
public abstract class BlockNode extends Part {
    public BlockNode(Document document) {
        super(document);
    }

    @Override
    public int getNodeType() {
        return 5;
    }
}
