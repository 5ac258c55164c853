/*
 * Holds a paragraph's line spacing, which starts as multiple with 240, one line; L2 reads the
 * value.
 */
package app.render;

/**
 * Line spacing: the rule (0 at least, 1 exactly, 2 multiple) and the value in twips (in 240ths of
 * a line for multiple).
 */
public final class sG {
    public int rule = 2;
    public int value = 240;

    public int L2() {
        return value;
    }
}
