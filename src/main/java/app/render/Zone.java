/*
 * Both holders are created with the zone and are final, so they are never replaced.
 */
package app.render;

/**
 * Where an object's style and shape are kept.
 */
public final class Zone {
    public final StyleRefHolder styleHolder = new StyleRefHolder();
    public final ShapeRefHolder shapeHolder = new ShapeRefHolder();
}
