/*
 * Holds one markup element's tag name, numeric type, attributes and parent link, and reads an
 * attribute with a fallback.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * A markup element: its tag name, numeric type, attributes and parent.
 */
public class Element {
    public final String name;
    public final int type;
    /**
     * LinkedHashMap keeps the attributes in the order they were put.
     */
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public Element parent;

    public Element(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final String tagName() {
        return this.name;
    }

    public final String getAttribute(String name, String defaultValue) {
        String value = this.attributes.get(name);
        // A missing attribute, or one stored as null, gives defaultValue; any other stored value
        // is returned as it is.
        return value != null ? value : defaultValue;
    }
}
