/*
 * Maps an index to a name, so callers can look names up by position.
 */
package app.render;

/**
 * Gives names by their index.
 */
public interface NameProvider {
    String getName(int index);
}
