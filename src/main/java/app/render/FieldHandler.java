/*
 * Only holds the SwitchInfo it is created with, for the field being evaluated.
 */
package app.render;

/**
 * Evaluates one field from its switches.
 */
public final class FieldHandler {
    public final SwitchInfo field;

    public FieldHandler(SwitchInfo field) {
        this.field = field;
    }
}
