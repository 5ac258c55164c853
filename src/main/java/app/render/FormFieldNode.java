/*
 * A render node for a form field in the text flow, reporting node type 25 and giving its field
 * code as its text.
 */
package app.render;

/**
 * A form field in the text flow (node type 25), with its field code (such as FORMCHECKBOX) as its
 * text.
 */
public final class FormFieldNode extends RenderNode {
    public final FieldInfo info = new FieldInfo();
    public String code = "";

    public FormFieldNode() {
        super(0);
    }

    @Override
    public final int getNodeType() {
        return 25;
    }

    @Override
    public final String getText() {
        return this.code;
    }

    @Override
    public final Node copy() {
        FormFieldNode copy = new FormFieldNode();
        // Base fields are copied first through copyFieldsTo; the copy keeps its own FieldInfo and
        // takes only the field type from this one.
        copyFieldsTo(copy);
        copy.info.type = this.info.type;
        copy.code = this.code;
        return copy;
    }
}
