/*
 * Carries one mutable drawing setting, the outline mode, which starts at 0.
 */
package document;

/**
 * How effects are drawn: outline mode 0 draws a glow as a plain stroke, other modes blur it, and
 * mode 2 strokes it opaque and applies the alpha to the whole glow.
 */
public final class EffectOptions {
    public int outlineMode;
}
