/*
 * Gathers properties by name in insertion order. Setting a name again replaces its value but keeps
 * the name's first position, as LinkedHashMap does.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * The CSS properties that style rules set on an element, by name; a property set again replaces
 * the earlier one.
 */
public final class StyleTarget {
    public final LinkedHashMap<String, StyleProperty> properties = new LinkedHashMap<>();

    public final void set(StyleProperty property) {
        this.properties.put(property.name, property);
    }
}
