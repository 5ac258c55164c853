/*
 * Marks where a field starts, where its code gives way to its result, and where it ends. Each mark
 * points at its field's start mark, so the field's type and start can be reached from any mark,
 * and copies keep that link.
 */
package app.render;

/**
 * A field mark in the text flow: kind 0 starts a field (node type 22), 1 separates its code from
 * its result (23), 2 ends it (24).
 */
public class ControlNode extends RenderNode {
    public final int kind;
    public FieldType fieldType;
    /**
     * The start mark of the field; a start mark is its own.
     */
    public ControlNode start;

    public ControlNode(int kind) {
        super(0);
        this.kind = kind;
        // A start mark points at itself at once. Separator and end marks stay null until a start
        // is assigned to them.
        this.start = kind == 0 ? this : null;
    }

    @Override
    public final int getNodeType() {
        return 22 + this.kind;
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    public final ControlNode getTarget() {
        // Gives the field's start mark, or null for a separator or end mark that was never linked.
        return this.start;
    }

    @Override
    public Node copy() {
        ControlNode copy = new ControlNode(this.kind);
        copyMarkTo(copy);
        return copy;
    }

    public final void copyMarkTo(ControlNode copy) {
        copyFieldsTo(copy);
        copy.fieldType = this.fieldType;
        // A copied start mark keeps the self-link its constructor gave it. A copied separator or
        // end mark points at the original's start mark, not at a copy of it.
        if (this.start != this) {
            copy.start = this.start;
        }
    }
}
