/*
 * Mutable entry for one latent style: its built-in index and its lock flag.
 */
package app.render;

/**
 * One built-in style (by built-in index) that a document knows without defining it.
 */
public final class LatentStyle {
    public int styleIndex;
    public boolean locked;
}
