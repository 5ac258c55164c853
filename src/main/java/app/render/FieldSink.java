package app.render;

/**
 * Receives the attributes of a field as they are parsed.
 */
public interface FieldSink {
}
