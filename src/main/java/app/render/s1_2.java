/*
 * Passes an XE field's start, separator and end nodes to the e0_2 base unchanged.
 */
package app.render;

/**
 * An index entry field (XE).
 */
public final class s1_2 extends e0_2 {
    public s1_2(h1_2 start, f1_2 separator, A0_2 end) {
        super(start, separator, end);
    }
}
