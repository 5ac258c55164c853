/*
 * Writes VML attributes through writer, which must be set first. A flag is skipped when it equals
 * its default, and a value is skipped when it is empty.
 */
package app.render;

import pdf.Strings;

/**
 * Writes attributes of a VML element: flags as "t" or "f" when they differ from their default,
 * and values when there are any.
 */
public final class ShapeAttributes {
    public XmlWriter writer;

    public void putFlag(String name, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            this.writer.writeAttribute(name, value ? "t" : "f");
        }
    }

    /**
     * The argument order here is value first, then name, unlike putFlag.
     */
    public void put(String value, String name) {
        if (Strings.isNotEmpty(value)) {
            this.writer.writeAttribute(name, value);
        }
    }
}
