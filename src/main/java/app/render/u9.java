/*
 * Plain entry of an axis layout; its paired property starts as a type-0 t9, which means none.
 */
package app.render;

/**
 * An entry of a chart's axis layout: d the property it sets, e the one it is paired with (type
 * 0 for none), a how it applies (0 as given, 1 linearly with the factor b).
 */
public final class u9 {
    public int a;
    public double b;
    public t9 d;
    public t9 e = new t9(0);
}
