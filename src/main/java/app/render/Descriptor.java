package app.render;

/**
 * Something a descriptor table lists.
 */
public interface Descriptor {
}
