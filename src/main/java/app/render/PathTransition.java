/*
 * Subclasses set themselves up from paths, lengths and bounds in init, then map one packed point
 * to another in interpolate.
 */
package app.render;

import pdf.Bounds;
import pdf.GeometryPath;

/**
 * Maps points through paths, such as an easing curve given as paths within bounds; init must run
 * before interpolate.
 */
public abstract class PathTransition {
    public GeometryPath[] paths;
    public float[] lengths;
    public Bounds bounds;

    public abstract long interpolate(long point);

    public abstract void init();
}
