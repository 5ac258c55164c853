/*
 * Holds the settings of a bar group, with a default gap of 150 percent, no overlap and a new
 * category axis, and sets the inherited type to 10.
 */
package app.render;

/**
 * A group of bars: the gap between categories (C) and the overlap of bars (E) in percent, and the
 * category axis (c).
 */
public final class Lc extends vc {
    public int gapWidth = 150;
    public int overlap;
    public T6 categoryAxis = new T6();

    public Lc() {
        type = 10;
    }

    public int C() {
        return gapWidth;
    }

    public int E() {
        return overlap;
    }

    public T6 c() {
        return categoryAxis;
    }
}
