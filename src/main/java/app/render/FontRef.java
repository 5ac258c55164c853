/*
 * Keeps a field switch argument's raw text exactly as written.
 */
package app.render;

/**
 * The argument of a field switch, as written in the field code.
 */
public final class FontRef {
    public final String text;

    public FontRef(String text) {
        this.text = text;
    }
}
