/*
 * Walks a field's source text by index. readChar returns a character and advances, peekChar looks
 * without moving, and position can be set directly to rewind. The other fields are plain state
 * that callers set and read through the getters.
 */
package app.render;

import java.util.HashMap;

/**
 * Reads the characters of a field's source text one at a time, with the field's properties by id.
 */
public final class SourceCursor {
    public final String text;
    public int position;
    public final HashMap<Integer, Object> properties = new HashMap<>();
    public int kind;
    public boolean flag;
    public FormFieldNode field;

    public SourceCursor(String text) {
        this.text = text;
    }

    /**
     * The next character, or -1 at the end.
     */
    public final int readChar() {
        // For the text "ab", two calls give 97 and 98 and the third gives -1; position stops
        // growing at the end.
        return this.position < this.text.length() ? this.text.charAt(this.position++) : -1;
    }

    /**
     * The next character without reading it, or the empty string at the end.
     */
    public final String peekChar() {
        // At the end this returns the empty string rather than -1, so end checks differ between
        // the two methods.
        return this.position < this.text.length() ? String.valueOf(this.text.charAt(this.position)) : "";
    }

    public final int getKind() {
        return this.kind;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final FormFieldNode getField() {
        return this.field;
    }
}
