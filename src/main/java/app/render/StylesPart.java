package app.render;

/**
 * The styles part of a WordprocessingML package.
 */
public final class StylesPart {
}
