package app.render;

/**
 * The borders of a paragraph style.
 */
public final class StyleBorders {
}
