package app.render;

/**
 * The context that owns a piece of work, such as a save.
 */
public interface OwnerContext {
}
