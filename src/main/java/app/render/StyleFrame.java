package app.render;

/**
 * The frame a paragraph style places text in.
 */
public final class StyleFrame {
}
