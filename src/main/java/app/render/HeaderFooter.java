/*
 * Header or footer node of node type 4, whose kind fixes which header or footer it is. Visitors
 * walk its children through accept.
 */
package app.render;

import app.visitor.DocumentVisitor;

/**
 * A header or footer of a section, with its paragraphs as children. kind: 0 even header,
 * 1 primary header, 2 even footer, 3 primary footer, 4 first page header, 5 first page footer.
 * One that is linked to the previous section takes that section's content and is not written.
 */
public final class HeaderFooter extends Part {
    public final int kind;
    public boolean linkedToPrevious;

    public HeaderFooter(Document document, int kind) {
        super(document);
        this.kind = kind;
    }

    /**
     * A header or footer of story type 6 to 11 (kind plus 6) in the parent's document.
     */
    public HeaderFooter(int storyType, StoryParent parent) {
        // Story type 7 gives kind 1, the primary header; a story type outside 6 to 11 gives a kind
        // outside 0 to 5.
        this(parent.getDocument(), storyType - 6);
    }

    @Override
    public int getNodeType() {
        return 4;
    }

    public boolean isHeader() {
        // Kinds 0, 1 and 4 are headers; any other kind, including values outside 0 to 5, counts as
        // a footer.
        return this.kind == 0 || this.kind == 1 || this.kind == 4;
    }

    public boolean isLinkedToPrevious() {
        return this.linkedToPrevious;
    }

    /**
     * Hands the content to the visitor, in order.
     */
    public void accept(DocumentVisitor visitor) {
        visitor.visitChildren(this);
    }
}
