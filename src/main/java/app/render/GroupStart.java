/*
 * Field start mark that keeps the field code as its type and can copy itself.
 */
package app.render;

/**
 * The mark that starts a field (node type 22), with the field's type.
 */
public final class GroupStart extends FieldChar {
    public final int type;

    public GroupStart(DocumentSource document, Position format, int fieldCode) {
        super(document, format, fieldCode, 0);
        this.type = fieldCode;
    }

    @Override
    public Node copy() {
        // The copy takes the same document and type but a null format; copyMarkTo then brings over
        // the mark's own state.
        GroupStart copy = new GroupStart(this.document, null, this.type);
        copyMarkTo(copy);
        return copy;
    }
}
