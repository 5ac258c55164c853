/*
 * Holds outer shadow settings. The scales default to 1.0 so the shadow keeps the shape's size, a
 * null angle is read as 0 degrees, and a null skew adds no skew.
 */
package app.render;

/**
 * An outer shadow: its colour, blur, direction and distance, and the scale and skew about the
 * aligned point of the shape's bounds (alignment 0 to 8: top left, top, top right, left, centre,
 * right, bottom left, bottom, bottom right).
 */
public class ShadowParams extends EffectParams {
    public ColorSpec color;
    public double blur;
    public Angle angle;
    public double distance;
    public int alignment;
    public double scaleX = 1.0;
    public double scaleY = 1.0;
    public Angle skew;
    public boolean rotateWithShape;
}
