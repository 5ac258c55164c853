/*
 * Holds one paragraph at a time; bind replaces any earlier paragraph without touching it.
 */
package app.render;

/**
 * A box that content is written into, such as a text box, with the paragraph it holds.
 */
public class RenderTarget {
    public Paragraph paragraph;

    /**
     * The box holds paragraph from now on.
     */
    public void bind(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}
