/*
 * A plain holder of three untyped fields with no behavior.
 */
package calc;

/**
 * What a formula is calculated in: the context, the chart group and where the result goes.
 */
public final class Host {
    public Object result;
    public Object context;
    public Object group;
}
