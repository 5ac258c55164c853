package app.render;

/**
 * A radical with its degree.
 */
public final class RadicalElement extends MathSymbolProperty {
}
