/*
 * A yC value with a single field, the shift c; whatever changes it is expected to call j1 first.
 */
package app.render;

/**
 * How far a paragraph's text is moved, in twips (c).
 */
public final class zz extends yC {
    public int c;
}
