/*
 * A paragraph-level node that records which element produced it and returns its alt text as its
 * text.
 */
package app.render;

/**
 * A picture in a paragraph (node type 18): the element it was read from (pict or drawing) and
 * its text.
 */
public final class PictureNode extends InlineNode {
    public final String kind;
    /**
     * Starts empty, so getText returns "" rather than null until the text is reassigned.
     */
    public String altText = "";

    public PictureNode(String kind) {
        this.kind = kind;
    }

    @Override
    public final int getNodeType() {
        return 18;
    }

    @Override
    public final String getText() {
        return this.altText;
    }
}
