/*
 * Ordered set of CSS declarations; the map's insertion order is the order they are written out.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * CSS declarations of a style attribute, in the order set.
 */
public final class InlineStyle {
    public final LinkedHashMap<String, String> declarations = new LinkedHashMap<>();

    public final void set(String name, String value) {
        // Setting a name again replaces its value but keeps its first position, since a
        // LinkedHashMap keeps the insertion order of its keys.
        this.declarations.put(name, value);
    }

    public final void setDecoration(String value) {
        set("text-decoration", value);
    }
}
