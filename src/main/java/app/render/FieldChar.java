/*
 * Builds a field mark for a document with a fixed field type code, and copies any format it is
 * given into its own format.
 */
package app.render;

/**
 * A field mark as read into a document: its field type code (such as 88, HYPERLINK) and whether
 * the field is locked.
 */
public abstract class FieldChar extends ControlNode {
    public final DocumentSource document;
    public final int fieldCode;
    public boolean locked;

    public FieldChar(DocumentSource document, Position format, int fieldCode, int kind) {
        super(kind);
        this.document = document;
        this.fieldCode = fieldCode;
        // A null format leaves the node's own format as it is.
        if (format != null) {
            format.copyInto(this.format, null);
        }
    }

    public final NodeAttributes getAttributes() {
        // A new attribute view is created on each call.
        return new NodeAttributes(this.format);
    }
}
