/*
 * Describes one series group of a chart: its type, whether it is 3-D and whether it is stacked,
 * its series list and its format. The one-letter methods only return these fields.
 */
package app.render;

import java.util.ArrayList;

/**
 * A group of series drawn the same way in a chart: its type (A: 0 area, 2 line, 4 scatter,
 * 6 radar, 10 bar, 15 stock, ...), whether it is drawn in 3-D (g) or stacked (B), its series (u)
 * and its format (s).
 */
public class vc {
    public int type;
    public boolean threeD;
    public boolean stacked;
    public final Series series = new Series();
    public final sa format = new sa();

    /** The series of a group. */
    public static final class Series {
        public final ArrayList<C_2> items = new ArrayList<>();

        public int getCount() {
            return items.size();
        }

        public C_2 b(int index) {
            return items.get(index);
        }
    }

    public final int A() {
        return type;
    }

    public final boolean B() {
        return stacked;
    }

    public final boolean g() {
        return threeD;
    }

    public final Series u() {
        return series;
    }

    public final sa s() {
        return format;
    }
}
