/*
 * Adds just one field, the preset number, to the shadow parameters it extends.
 */
package app.render;

/**
 * One of the preset shadows, by its number.
 */
public final class PresetShadowParams extends ShadowParams {
    public int presetType;
}
