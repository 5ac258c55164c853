/*
 * Immutable name-or-code pair with a value. The string constructor leaves code at 0 and the
 * numeric one leaves name null, so a null name marks the coded form.
 */
package app.render;

/**
 * A name or a numeric code with its value: an attribute of a tag, or a run property as an RTF save
 * writes it.
 */
public final class Attribute {
    public final String name;
    public final int code;
    public final Object value;

    public Attribute(String name, String value) {
        this.name = name;
        this.code = 0;
        this.value = value;
    }

    public Attribute(int code, Object value) {
        this.name = null;
        this.code = code;
        this.value = value;
    }
}
