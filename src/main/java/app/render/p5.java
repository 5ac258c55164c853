/*
 * Records who changed a property bag and when, along with the values before the change.
 */
package app.render;

/**
 * A tracked change of a property bag: a the author, b the date (h.wm), c the old values.
 */
public final class p5 {
    public Object a;
    public Object b;
    public Object c;

    public p5(Object author, Object date) {
        this.a = author;
        this.b = date;
    }
}
