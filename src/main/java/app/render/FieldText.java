/*
 * Holds one final string.
 */
package app.render;

/**
 * The text a field evaluates to.
 */
public final class FieldText {
    public final String text;

    public FieldText(String text) {
        this.text = text;
    }
}
