/*
 * Builds an outline whose colour and shift come from a shadow's settings.
 */
package app.render;

import graphics.Outline;

/**
 * Where an inner shadow's outline goes: moved by its distance in its direction.
 */
public final class OffsetOutline extends Outline {
    public OffsetOutline(ShadowParams shadow, Theme theme) {
        this.color = shadow.color.resolve(theme, null);
        // A shadow without an angle is shifted at 0 degrees.
        setOffset(shadow.distance, shadow.angle == null ? 0 : shadow.angle.degrees());
    }
}
