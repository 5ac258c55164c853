package app.render;

/**
 * Owner of a flag property.
 */
public interface FlagOwner {
}
