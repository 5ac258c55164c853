package app.render;

/**
 * A shape or group shape: g_3 its properties (128 the text box id, 129 the id of the next
 * linked text box, 780 a picture of a math object).
 */
public abstract class L2_2 extends g2_2 {
    public NI g_3 = new NI();

    public final void p2(int key, int value) {
        g_3.v(key, value);
    }

    /** The id of the next linked text box, or 0. */
    public final int N2() {
        Object next = g_3.e(129);
        return next != null ? (Integer) next : 0;
    }
}
