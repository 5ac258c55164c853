/*
 * Shared base for shape and group shape nodes. Their properties sit in the int-keyed map g_3, and
 * the typed fields carry the markup language and linked text box chain data. The accessors here
 * and in K2_2 read and write g_3 by the keys listed below.
 */
package app.render;

/**
 * A shape or group shape: g_3 its properties (128 the text box id, 129 the id of the next
 * linked text box, 138 the text laid out for a chain of linked text boxes, 780 a picture of a
 * math object, 826 an OLE object that is linked, 4112 to 4118 the OLE object's data, ProgId,
 * icon caption, source item, automatic update and display aspect). p is the markup language
 * (0 DrawingML, 1 VML). A DrawingML text box in a chain of linked ones has the chain id q when
 * it starts the chain, else r the chain id and s its position in the chain.
 */
public abstract class L2_2 extends g2_2 {
    /**
     * Every shape starts with its own empty property map.
     */
    public NI g_3 = new NI();
    public byte p;
    public int q;
    public int r;
    public int s;

    public final void p2(int key, Object value) {
        // Writes go through NI.v, the same call K2_2.E3 uses for key 129.
        g_3.v(key, value);
    }

    /** The property, or null when it is not set. */
    public final Object x1(int key) {
        // Reads go through NI.B, while N2 and K2_2.L1 read through NI.e.
        return g_3.B(key);
    }

    /** The id of the next linked text box, or 0. */
    public final int N2() {
        Object next = g_3.e(129);
        // Property 129 must hold an Integer, or the cast fails; when it is unset the result is 0.
        return next != null ? (Integer) next : 0;
    }

    /** True when the shape has child nodes, such as the paragraphs of its text. */
    public final boolean b1() {
        return firstChild != null;
    }

    /** Adds child as the last child. */
    public final void Y0(g2_2 child) {
        appendChild(child);
    }
}
