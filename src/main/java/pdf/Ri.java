/*
 * A path of figures together with its line style and layer. k builds one with a single straight
 * figure and leaves a and c null.
 */
package pdf;

import java.util.ArrayList;

/**
 * A drawn path: its figures (b.a), line style (c) and the layer it is drawn in (a).
 */
public final class Ri {
    public t2_2 a;
    public final Figures b = new Figures();
    public LineStyle c;

    /** The figures of a path. */
    public static final class Figures {
        public final ArrayList<GeometryPath> a = new ArrayList<>();
    }

    /** A path of one straight line. */
    public static Ri k(long from, long to) {
        Ri line = new Ri();
        // from and to are packed points handed unchanged to GeometryPath.fromPoints.
        line.b.a.add(GeometryPath.fromPoints(from, to));
        return line;
    }
}
