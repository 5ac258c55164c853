/*
 * A field mark whose last constructor argument is always 2. It keeps the field code as type and
 * holds a code string that starts empty; copy carries both over.
 */
package app.render;

/**
 * The mark that ends a field (node type 24), with the field's type and its code text.
 */
public final class BlockStart extends FieldChar {
    public final int type;
    public String code = "";

    public BlockStart(DocumentSource document, Position format, int fieldCode) {
        super(document, format, fieldCode, 2);
        this.type = fieldCode;
    }

    public final String getContent() {
        return this.code;
    }

    @Override
    public Node copy() {
        // Passing the stored type keeps the copy's field code the same as this mark's.
        BlockStart copy = new BlockStart(this.document, null, this.type);
        copy.code = this.code;
        copyMarkTo(copy);
        return copy;
    }
}
