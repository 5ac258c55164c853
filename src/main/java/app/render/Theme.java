package app.render;

/**
 * A document's theme, which colours given by scheme name are taken from.
 */
public final class Theme {
}
