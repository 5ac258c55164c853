/*
 * The separator mark, created as kind 1 of FieldChar. copy builds a new separator with a null
 * format and takes the mark's state through copyMarkTo.
 */
package app.render;

/**
 * The mark between a field's code and its result.
 */
public final class FieldSeparator extends FieldChar {
    public FieldSeparator(DocumentSource document, Position format, int fieldCode) {
        super(document, format, fieldCode, 1);
    }

    @Override
    public final Node copy() {
        FieldSeparator copy = new FieldSeparator(this.document, null, this.fieldCode);
        copyMarkTo(copy);
        return copy;
    }
}
