package app.render;

/**
 * Told about a field as it is read.
 */
public interface FieldListener {
}
