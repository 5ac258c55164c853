/*
 * Links two points of a chart's timing at a position, noting whether the link joins on the left.
 */
package app.render;

/**
 * A connection between two points of a chart's timing (a to b), at position c; d when it joins on
 * the left.
 */
public final class k7 {
    public lC a;
    public lC b;
    public float c;
    public boolean d;
}
