package format;

/**
 * Settings for writing numbers in a culture.
 */
public final class NumberStyle {
}
