/*
 * List item with fixed text; subclasses may override getLabel, which here always returns null.
 */
package app.render;

/**
 * A piece of text, which may have a label; an item of a NodeList.
 */
public class TextItem extends ListItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    /**
     * A plain text item has no label.
     */
    public String getLabel() {
        return null;
    }
}
