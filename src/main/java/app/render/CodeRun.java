/*
 * A text node whose text is a field instruction rather than shown text; it is built with null as
 * its third argument.
 */
package app.render;

/**
 * A run that holds field code, such as HYPERLINK "http://example.com".
 */
public final class CodeRun extends TextNode {
    public CodeRun(DocumentSource document, String code) {
        super(document, code, null);
    }

    @Override
    public final Node copy() {
        // The copy shares the document and code text, and copyFieldsTo passes the node's other
        // state on to it.
        CodeRun copy = new CodeRun(this.document, this.text);
        copyFieldsTo(copy);
        return copy;
    }
}
