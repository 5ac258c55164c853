/*
 * Base class for the three field characters. It holds the field type and finds the start and
 * separator of the field a character belongs to.
 */
package app.render;

/**
 * A field character (start, separator or end); g_3 is the field type (4 XE, 9 TC, 56 LINK,
 * 67, 70 to 83 form fields, ...).
 */
public abstract class p0_2 extends P2_2 {
    public int g_3;

    /** The field start before this node, or null. */
    final h1_2 findStart() {
        g2_2 node = this;
        // Walks back through previous siblings only, beginning at this node, so a start returns
        // itself.
        while (node != null && node.c0() != 22) {
            node = node.c_3;
        }
        return (h1_2) node;
    }

    /** The field separator between the start and the end, or null. */
    final f1_2 findSeparator() {
        // Searches forward from the start and stops at the first field end, returning the first
        // separator it meets.
        for (g2_2 node = findStart(); node != null && node.c0() != 24; node = node.b) {
            if (node.c0() == 23) {
                return (f1_2) node;
            }
        }
        return null;
    }
}
