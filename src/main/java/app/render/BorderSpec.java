package app.render;

/**
 * A border's line style and width.
 */
public final class BorderSpec {
    public final int style;
    public final int width;

    public BorderSpec(int style, int width) {
        this.style = style;
        this.width = width;
    }

    public final int getStyle() {
        return this.style;
    }
}
