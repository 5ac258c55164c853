package app.render;

/**
 * A fill of a drawn box.
 */
public final class Fill {
}
