/*
 * Pairs a form field with the character position where it sits and the format it starts with. All
 * three fields are set once.
 */
package app.render;

/**
 * A form field placed at a character position, with the character format it starts with.
 */
public final class FieldEntry {
    public final int position;
    public final FormField field;
    public final Position format;

    public FieldEntry(int position, FormField field, Position format) {
        this.position = position;
        this.field = field;
        this.format = format;
    }
}
