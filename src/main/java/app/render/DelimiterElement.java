package app.render;

/**
 * Arguments between delimiters.
 */
public final class DelimiterElement extends MathGrowProperty {
}
