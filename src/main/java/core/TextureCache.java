/*
 * Interning table that keeps one texture brush for each equal image.
 */
package core;

import java.util.HashMap;

/**
 * Keeps one texture brush for each image, so equal textures share one PDF pattern.
 */
public final class TextureCache {
    private final HashMap cache = new HashMap();

    public TextureBrush intern(TextureBrush brush) {
        // putIfAbsent returns the earlier equal brush, or null after storing this one; either way
        // callers get the first instance.
        TextureBrush known = (TextureBrush) this.cache.putIfAbsent(brush, brush);
        return known != null ? known : brush;
    }
}
