package app.render;

/**
 * A run of text as a contents scan reads it.
 */
public final class TextLeaf extends RunNode {
    public TextLeaf(DocumentSource document, String text, Position format) {
        super(document, text, format);
    }

    /**
     * The leaf itself when it holds a character at index, else null.
     */
    public final Node nodeAt(int index) {
        return index >= 0 && index < this.text.length() ? this : null;
    }

    /**
     * Whether the leaf ends in a line, page or column break.
     */
    public final boolean isBreakable() {
        if (this.text.isEmpty()) {
            return false;
        }
        char last = this.text.charAt(this.text.length() - 1);
        return last == '\u000b' || last == '\f' || last == '\u000e';
    }

    @Override
    public final Node copy() {
        TextLeaf copy = new TextLeaf(this.document, this.text, null);
        copyFieldsTo(copy);
        return copy;
    }
}
