package app.render;

/**
 * A piece of text with a label.
 */
public abstract class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public abstract String getLabel();
}
