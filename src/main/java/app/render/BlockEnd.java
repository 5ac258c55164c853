/*
 * A field mark built as a FieldChar whose last constructor argument is always 1. copy passes a
 * null format and then copies the mark's remaining state through copyMarkTo.
 */
package app.render;

/**
 * The mark that ends a field's code and starts its result (node type 23).
 */
public final class BlockEnd extends FieldChar {
    public BlockEnd(DocumentSource document, Position format, int fieldCode) {
        super(document, format, fieldCode, 1);
    }

    @Override
    public Node copy() {
        BlockEnd copy = new BlockEnd(this.document, null, this.fieldCode);
        copyMarkTo(copy);
        return copy;
    }
}
