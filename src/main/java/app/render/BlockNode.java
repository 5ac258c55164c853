/*
 * A part that holds a property set alongside its kind. applyProperties copies selected ids from a
 * source and, optionally, from a run format. cloneNode gives the copy a property set made by
 * copy().
 */
package app.render;

/**
 * A block-level node that holds other blocks, such as a table (node type 5), with its paragraph
 * properties; kind says what the block holds (1 the main text).
 */
public class BlockNode extends Part {
    public int kind;
    public PropertySet properties = new PropertySet();

    public BlockNode(Document document) {
        super(document);
    }

    public BlockNode(Document document, int kind) {
        super(document);
        this.kind = kind;
    }

    @Override
    public int getNodeType() {
        return 5;
    }

    /**
     * Sets the values of source here, only the ids given when there are; with a run format, the
     * properties take its values too.
     */
    public final void applyProperties(PropertySet source, int[] ids, CharFormat runFormat) {
        source.copyInto(this.properties, ids);
        if (runFormat != null) {
            // The run format is copied second, so where both write the same id, its write is the
            // last.
            runFormat.copyInto(this.properties, ids);
        }
    }

    @Override
    public Node cloneNode(boolean deep) {
        BlockNode copy = (BlockNode) super.cloneNode(deep);
        // Replaces whatever the base clone left in properties with a copy() of this node's set.
        copy.properties = (PropertySet) this.properties.copy();
        return copy;
    }
}
