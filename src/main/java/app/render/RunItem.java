/*
 * Holds one integer, span, which starts at 1.
 */
package app.render;

/**
 * An item of a column layout slot and how many positions it spans.
 */
public final class RunItem {
    public int span = 1;
}
