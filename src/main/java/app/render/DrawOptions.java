/*
 * Holds one scale factor, 1 by default, for drawing text from points to output units.
 */
package app.render;

/**
 * Options text is drawn with: the scale from points to the output.
 */
public final class DrawOptions {
    public float scale = 1;
}
