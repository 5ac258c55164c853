/*
 * Looks up a diagram's styles by their label.
 */
package app.render;

import java.util.HashMap;

/**
 * The styles of a diagram by style label.
 */
public final class DiagramStyles {
    public final HashMap<String, TextStyle> byLabel = new HashMap<>();

    /**
     * The style of the label; a new empty style when there is none.
     */
    public final TextStyle resolve(String label) {
        TextStyle style = this.byLabel.get(label);
        // The fallback style is not stored in the map, so every miss gives a new object and any
        // change made to it is lost.
        return style != null ? style : new TextStyle();
    }
}
