/*
 * A text node of document text, built from a document, its text and a format.
 */
package app.render;

/**
 * A run of document text.
 */
public class RunNode extends TextNode {
    public RunNode(DocumentSource document, String text, Position format) {
        super(document, text, format);
    }

    @Override
    public Node copy() {
        // The copy starts with a null format, and copyFieldsTo then fills in the node's other
        // state.
        RunNode copy = new RunNode(this.document, this.text, null);
        copyFieldsTo(copy);
        return copy;
    }
}
