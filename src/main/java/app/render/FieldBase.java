package app.render;

/**
 * Base of the field code handlers.
 */
public abstract class FieldBase {
}
