/*
 * Two flags a caller sets before a range is written; both start out false.
 */
package app.render;

/**
 * How the text of a range is written: formatted keeps field results as shown, hidden includes
 * hidden text.
 */
public final class WrapOptions {
    public boolean formatted;
    public boolean hidden;
}
