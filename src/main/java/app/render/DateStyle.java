/*
 * Adds a format position to a format style; the field stays null until it is set.
 */
package app.render;

/**
 * A date or time style, with the character properties (such as the language, 380) it gives the
 * text.
 */
public final class DateStyle extends FormatStyle {
    public Position format;
}
