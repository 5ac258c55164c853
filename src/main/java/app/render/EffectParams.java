package app.render;

/**
 * Settings of one DrawingML shape effect; lengths are in shape units and angles in degrees.
 */
public abstract class EffectParams {
}
