package app.render;

/**
 * A value that can be copied and may be empty.
 */
public interface Copyable {
    Copyable copy();

    boolean isEmpty();
}
