package app.render;

/**
 * A number style.
 */
public final class NumberStyle extends FormatStyle {
}
