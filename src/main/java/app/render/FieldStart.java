/*
 * The start mark of a field, created as kind 0 of FieldChar.
 */
package app.render;

/**
 * The mark that starts a field.
 */
public final class FieldStart extends FieldChar {
    /**
     * The node the start was placed in, as set by whoever places it; null until then.
     */
    public DocumentBase parentNode;

    public FieldStart(DocumentSource document, Position format, int fieldCode) {
        super(document, format, fieldCode, 0);
    }

    @Override
    public final Node copy() {
        // Like the separator and end copies, it takes a null format and gets the mark's state
        // through copyMarkTo.
        FieldStart copy = new FieldStart(this.document, null, this.fieldCode);
        copyMarkTo(copy);
        // Unlike those copies, the locked flag is also carried over.
        copy.locked = this.locked;
        return copy;
    }
}
