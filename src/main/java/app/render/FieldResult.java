/*
 * The field and the text are final and are set only through this constructor. field is an Object,
 * so callers must check what it holds.
 */
package app.render;

/**
 * The outcome of evaluating a field: its text, and the field (node or handler) it is for.
 */
public abstract class FieldResult {
    public final Object field;
    public final String text;

    public FieldResult(Object field, String text) {
        this.field = field;
        this.text = text;
    }
}
