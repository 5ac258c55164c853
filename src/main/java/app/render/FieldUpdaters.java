/*
 * Wraps the given arguments in a new FieldUpdater on every call.
 */
package app.render;

/**
 * Makes the updater for a field.
 */
public abstract class FieldUpdaters {
    public static FieldUpdater forField(FieldArguments field) {
        return new FieldUpdater(field);
    }
}
