package app.render;

/**
 * The label a list paragraph shows, such as "1." or a bullet, and its font.
 */
public final class ListLabel {
    public String labelValue;
    public FontName font;

    public ListLabel(String labelValue, FontName font) {
        this.labelValue = labelValue;
        this.font = font;
    }

    public FontName getFont() {
        return this.font;
    }
}
