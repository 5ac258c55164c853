/*
 * Paragraph property set built on NI that gives defaults for some unset keys: 0 for the four
 * indent and spacing keys 1592 to 1595, and false for right-to-left at 1600. Other keys have no
 * default.
 */
package app.render;

/**
 * Paragraph properties. Keys: 1350 to 1380 the top, left, bottom and right borders (l_2),
 * 1500 alignment (0 left, 1 centre, 2 right, 3 justified), 1510 keep together, 1520 keep with
 * next, 1530 page break before, 1592 left and 1593 right indent, 1594 space before and 1595
 * after, 1596 first-line indent, 1597 line spacing, 1598 outline level, 1600 right-to-left.
 */
public final class xs extends NI {
    @Override
    protected Object defaultValue(int key) {
        switch (key) {
            case 1592:
            case 1593:
            case 1594:
            case 1595:
                return 0;
            case 1600:
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /**
     * The left border, key 1360.
     */
    public final l_2 v1() {
        return (l_2) e(1360);
    }

    /**
     * The right border, key 1380.
     */
    public final l_2 u1() {
        return (l_2) e(1380);
    }

    /** True for a right-to-left paragraph. */
    public final boolean I0() {
        // Casts the value of 1600 to Boolean, the type of its default.
        return (Boolean) B(1600);
    }
}
