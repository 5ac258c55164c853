/*
 * Glow effect settings, holding the glow's colour and its radius.
 */
package app.render;

/**
 * A glow around the shape.
 */
public final class GlowParams extends EffectParams {
    public ColorSpec color;
    public double radius;
}
