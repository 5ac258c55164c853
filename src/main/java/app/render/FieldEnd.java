/*
 * The end mark of a field, created as kind 2 of FieldChar, which records whether the field had a
 * separator.
 */
package app.render;

/**
 * The mark that ends a field; hasSeparator tells whether the field has a result part.
 */
public final class FieldEnd extends FieldChar {
    public final boolean hasSeparator;

    public FieldEnd(DocumentSource document, Position format, int fieldCode, boolean hasSeparator) {
        super(document, format, fieldCode, 2);
        this.hasSeparator = hasSeparator;
    }

    @Override
    public final Node copy() {
        // The copy keeps the document, the field code and the separator flag, passes a null
        // format, and then takes the mark's state through copyMarkTo.
        FieldEnd copy = new FieldEnd(this.document, null, this.fieldCode, this.hasSeparator);
        copyMarkTo(copy);
        return copy;
    }
}
