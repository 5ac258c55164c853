/*
 * Describes an animated chart property by its type, group, chart name and series id; the type also
 * goes to PropertyDescriptor.
 */
package app.render;

/**
 * Identifies an animated chart property: a its type, b its group (0 a property of an axis,
 * 2 one of the chart itself), c the name of the chart it belongs to, d the id of the series
 * (0 for any).
 */
public final class t9 extends PropertyDescriptor {
    public final int a;
    public final int b;
    public final String c;
    public final int d;

    public t9(int type, int group, String name, int id) {
        super(type);
        this.a = type;
        this.b = group;
        this.c = name;
        this.d = id;
    }

    /**
     * The one-argument form gives group 0, no chart name and series id 0, which stands for any
     * series.
     */
    public t9(int type) {
        this(type, 0, null, 0);
    }
}
