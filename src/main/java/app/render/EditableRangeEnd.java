package app.render;

/**
 * The end of an editable range (node type 12), with the id of its start.
 */
public final class EditableRangeEnd extends InlineNode {
    public final int id;

    public EditableRangeEnd(int id) {
        this.id = id;
    }

    @Override
    public int getNodeType() {
        return 12;
    }
}
