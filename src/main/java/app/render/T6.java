/*
 * Holds an axis's state. The constructor fills a and b of both crossing entries with new
 * MinMaxState objects, so none of them is null after construction. m returns the reversed value,
 * and g clears layoutValid.
 */
package app.render;

/**
 * An axis of a chart: r the chart it belongs to, t and u the codes of the entries that set its
 * crossing (for the secondary and the primary axis; a and b of each hold a MinMaxState), and
 * whether it runs reversed (m, 1 for reversed). g marks its layout as out of date.
 */
public final class T6 {
    public N8 r;
    public final Ge t = new Ge();
    public final Ge u = new Ge();
    public int reversed;
    /**
     * Starts true. g is the only method here that sets it to false.
     */
    public boolean layoutValid = true;

    public T6() {
        t.a = new MinMaxState();
        t.b = new MinMaxState();
        u.a = new MinMaxState();
        u.b = new MinMaxState();
    }

    public int m() {
        return reversed;
    }

    public void g() {
        layoutValid = false;
    }
}
