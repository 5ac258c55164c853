package app.render;

/**
 * The properties of a drawing text run, or a paragraph's run defaults: keyed values (key 2, the
 * baseline offset, always held), its fill, font size and extra formats.
 */
public final class RunProps extends PropertyStore {
    public ItemList extras;
    public Object fill;
    public FontSize fontSize;

    public RunProps() {
        set(2, 0.0);
    }

    public final void setFill(Object fill) {
        this.fill = fill;
    }

    public final void setFontSize(FontSize fontSize) {
        this.fontSize = fontSize;
    }
}
