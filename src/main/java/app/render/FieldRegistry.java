package app.render;

/**
 * Where updatable fields are registered.
 */
public interface FieldRegistry {
}
