/*
 * Holds one form field's name, text, property map and drop-down choices; truncate is a static
 * helper that cuts text to a limit.
 */
package app.render;

import java.util.ArrayList;

/**
 * A form field of a document: its name, its text, the choices of a drop-down and its properties
 * by id.
 */
public final class FormField {
    public String name;
    public String text;
    public final PropertyMap properties = new PropertyMap();
    private final ArrayList<String> choices = new ArrayList<>();

    /**
     * At most max characters of text; null stays null.
     */
    public static String truncate(int max, String text) {
        // truncate(3, "abcdef") gives "abc"; text at or under the limit is returned unchanged.
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    public final void setProperty(int id, Object value) {
        this.properties.set(id, value);
    }

    public final void setFieldName(String name) {
        this.name = name;
    }

    public final void setFieldText(String text) {
        this.text = text;
    }

    public final ArrayList<String> choices() {
        // Returns the live list, so callers add choices to it directly.
        return this.choices;
    }
}
