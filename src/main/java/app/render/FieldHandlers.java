/*
 * Wraps the given SwitchInfo in a new FieldHandler on every call.
 */
package app.render;

/**
 * Makes the handler for a field.
 */
public abstract class FieldHandlers {
    public static FieldHandler create(SwitchInfo field) {
        return new FieldHandler(field);
    }
}
