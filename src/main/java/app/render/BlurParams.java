/*
 * Effect parameters that always carry one blur settings object, created with the instance.
 */
package app.render;

/**
 * A blur of the whole shape.
 */
public final class BlurParams extends EffectParams {
    public final BlurSettings settings = new BlurSettings();
}
