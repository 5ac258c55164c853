/*
 * Two-axis value made of ValueFlag components, whose flags are false when built from numbers.
 */
package app.render;

import pdf.ListUtil;
import pdf.Strings;

public final class Point2 {

    public final ValueFlag x, y;

    public Point2() {
        this(0L);
    }

    public Point2(int x, int y) {
        this(ListUtil.pack(x, y));
    }

    public Point2(long xy) {
        // Takes x from the low 32 bits and y from the high 32 bits: for (5L << 32) | 3, x is 3 and
        // y is 5.
        this(new ValueFlag((int)xy, false), new ValueFlag((int)(xy >> 32), false));
    }

    public Point2(ValueFlag x, ValueFlag y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return Strings.format("X:{0}, Y:{1}", x.toString(), y.toString());
    }
}
