/*
 * Effect parameters with one radius field, 0 until set.
 */
package app.render;

/**
 * Edges faded out over the radius.
 */
public final class SoftEdgeParams extends EffectParams {
    public double radius;
}
