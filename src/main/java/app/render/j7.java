/*
 * Records a point that a chart timing's progress reaches and how far along it is.
 */
package app.render;

/**
 * A progress entry of a chart's timing: where (a) and how far along (b).
 */
public final class j7 {
    public lC a;
    public float b;
}
