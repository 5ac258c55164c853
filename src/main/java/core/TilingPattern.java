/*
 * Repeating-tile pattern resource built one of two ways: empty, with its canvas set later for
 * drawn tiles, or from a texture brush, which becomes its brush for matching.
 */
package core;

import app.render.RenderContext;
import pdf.Bounds;

/**
 * A pattern repeating a tile: either drawn on canvas, or a texture over bounds.
 */
public final class TilingPattern extends PatternResource {
    public PatternCanvas canvas;
    public Bounds bounds;

    public TilingPattern(RenderContext context, String name) {
        super(context, name);
    }

    public TilingPattern(RenderContext context, String name, TextureBrush texture, Bounds bounds) {
        super(context, name);
        this.brush = texture;
        this.bounds = bounds;
    }
}
