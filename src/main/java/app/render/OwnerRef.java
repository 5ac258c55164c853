package app.render;

/**
 * The owner of an object.
 */
public interface OwnerRef {
}
