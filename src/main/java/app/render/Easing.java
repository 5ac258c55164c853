/*
 * Computes a value from a start, an end and a fraction; each implementation picks the curve.
 */
package app.render;

public interface Easing
{
    double interpolate(double start, double end, double fraction);
}
