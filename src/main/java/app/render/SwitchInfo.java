/*
 * Field handlers implement this to classify their switch tokens and to make the handler that
 * evaluates the field.
 */
package app.render;

/**
 * A field handler that classifies its switches and makes the handler that evaluates it.
 */
public interface SwitchInfo {
    /**
     * Returns 0 for a switch the field does not know, and 2 for one that takes a value.
     */
    int classify(String token);

    FieldHandler createHandler();
}
