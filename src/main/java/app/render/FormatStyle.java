/*
 * Base for OpenDocument data styles, adding a format code to the name pair.
 */
package app.render;

/**
 * A data style of an OpenDocument file (number, date, text, ...): its name (key), display name
 * (value) and the format code built from it.
 */
public abstract class FormatStyle extends PairInfo {
    public String formatCode;
}
