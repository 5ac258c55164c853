/*
 * Text run node that merges its constructor format into the inherited format through copyInto; a
 * null format leaves the inherited one as the base class made it.
 */
package app.render;

/**
 * A run of text in the text flow (node type 21), with its character format; props is the same
 * format.
 */
public abstract class TextNode extends RenderNode {
    public final DocumentSource document;
    public String text;
    /**
     * props takes the object that format refers to once super(0) has run.
     */
    public final Position props = this.format;

    public TextNode(DocumentSource document, String text, Position format) {
        super(0);
        this.document = document;
        this.text = text;
        if (format != null) {
            format.copyInto(this.format, null);
        }
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean hasText() {
        // text must not be null, because hasText and getLength call it directly.
        return !this.text.isEmpty();
    }

    @Override
    public final int getLength() {
        return this.text.length();
    }

    public final NodeAttributes getAttributes() {
        return new NodeAttributes(this.format);
    }
}
