package app.render;

import pdf.ImageInfo;
import pdf.ImageSource;

/**
 * A laid-out line of text: its text, font size in points and width in twips (Integer.MIN_VALUE
 * until measured, as half an em a character).
 */
public final class LineItem implements LayoutItem {
    public final String text;
    public final float fontSize;
    public int width = Integer.MIN_VALUE;
    public LayoutItem parent;
    public LayoutItem next;

    public LineItem(String text, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    public final void measure() {
        this.width = Math.round(this.text.length() * this.fontSize * 0.5f * 20);
    }

    @Override
    public int getLength() {
        return this.text.length();
    }

    @Override
    public void apply(Sink sink) {
    }

    @Override
    public LayoutItem getParent() {
        return this.parent;
    }

    @Override
    public void layout(ImageSource info, LayoutContext context, ImageInfo imageInfo) {
        measure();
    }
}
