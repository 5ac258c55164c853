/*
 * Plain fields for a reflection effect; each starts at zero, and nothing here checks their ranges.
 */
package app.render;

/**
 * A mirrored copy below the shape: the share of its height that shows (size), its blur and distance,
 * and the alphas at its start and end, 0 to 1.
 */
public final class ReflectionParams extends EffectParams {
    public int type;
    public double blur;
    public double size;
    public double distance;
    public double startAlpha;
    public double endAlpha;
}
