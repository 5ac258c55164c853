package app.render;

/**
 * Owns animated properties.
 */
public interface PropertyOwner {
}
