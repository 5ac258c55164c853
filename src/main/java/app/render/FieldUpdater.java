package app.render;

/**
 * Updates the result of one field from its arguments.
 */
public final class FieldUpdater {
    public final FieldArguments field;

    public FieldUpdater(FieldArguments field) {
        this.field = field;
    }
}
