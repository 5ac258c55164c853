/*
 * Groups the mutable measures that lay text along a line or an arc, so callers can fill them in
 * and pass them around as one object.
 */
package app.render;

/**
 * The measures of text set along a line, in millimetres: a the text width, b and c the space kept
 * before and after it, d the line height, e how far the line bows out into an arc (its sign picks
 * the side), f half the height of an arrow head, g half the gap between arrow heads.
 */
public final class Nd {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
}
