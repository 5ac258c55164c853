/*
 * Pairs a chart element's properties, held in an i4_2 by key, with the s6 line it is drawn with; a
 * new element starts with a default line.
 */
package app.render;

import h.i4_2;

/**
 * The format of a chart element: a its properties by key (such as 7 the period of a moving
 * average, 8 the order of a polynomial trendline, 15 the direction of bars, 0 for horizontal),
 * and the line it is drawn with (e0).
 */
public final class sa {
    public final i4_2 a = new i4_2(0);
    public s6 line = new s6();

    public s6 e0() {
        return line;
    }
}
