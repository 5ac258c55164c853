/*
 * Holds either a paragraph's range in the layout tree or a measured line of text. measure fills
 * width from text and fontSize, and getPart reaches the page layout through the tree's root.
 */
package app.render;

/**
 * A paragraph of the layout tree (node kind 32): its pieces run from firstNode to endMark, the
 * paragraph mark. A laid-out line of text also is one: its text, font size in points and width
 * in twips (Integer.MIN_VALUE until measured, as half an em a character); next leads to the
 * following line.
 */
public class LineItem extends ScopeNode {
    public final String text;
    public final float fontSize;
    /**
     * Integer.MIN_VALUE marks a width that has not been measured yet; measure overwrites it.
     */
    public int width = Integer.MIN_VALUE;
    public Dimension firstNode;
    public Dimension endMark;
    /** The hyperlink the paragraph sits in, if any. */
    public Anchor link;
    /** How many marks follow the paragraph mark before the next paragraph. */
    public int markCount;

    public LineItem() {
        this("", 0f);
    }

    public LineItem(String text, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    public void measure() {
        // Twips are points times 20, and each character counts as half an em: "abcd" at 12 points
        // gives 4 × 12 × 0.5 × 20 = 480, and empty text gives 0.
        this.width = Math.round(this.text.length() * this.fontSize * 0.5f * 20);
    }

    public final StyleRecord getStyle() {
        return this.style;
    }

    public final int getMarkCount() {
        return this.markCount;
    }

    /**
     * The page layout the paragraph is laid out in.
     */
    public final ContainerNode2 getPart() {
        // The cast throws ClassCastException when the root is not a ContainerNode2.
        return (ContainerNode2) getRoot();
    }
}
