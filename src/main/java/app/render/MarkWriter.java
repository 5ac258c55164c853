/*
 * Declares one callback, write, that writes a border marker at position for key.
 */
package app.render;

/**
 * Writes a border marker with the run properties that say which borders it has.
 */
public interface MarkWriter {
    void write(Position position, String key);
}
