package app.render;

/**
 * A laid-out line of text: its text, font size in points and width in twips (Integer.MIN_VALUE
 * until measured, as half an em a character); next leads to the following line.
 */
public final class LineItem extends LayoutNode {
    public final String text;
    public final float fontSize;
    public int width = Integer.MIN_VALUE;

    public LineItem(String text, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    public final void measure() {
        this.width = Math.round(this.text.length() * this.fontSize * 0.5f * 20);
    }
}
