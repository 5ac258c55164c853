/*
 * Mutable settings read by RegionBuilder when it pads strokes; the minimum width defaults to 1.
 */
package core;

/**
 * Settings of region building: the smallest width a stroke is given.
 */
public final class RenderSettings {
    public float minimumStrokeWidth = 1.0F;
}
