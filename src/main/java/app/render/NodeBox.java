/*
 * Records where layout placed a node: mutable offsets, glyph metrics and a ready flag. It starts
 * not ready and with no metrics until callers set them.
 */
package app.render;

import pdf.GlyphMetrics;

/**
 * Where layout placed a node: its offset, the metrics of its glyphs, and whether the placement is
 * final.
 */
public final class NodeBox {
    public int x;
    public int y;
    public boolean ready;
    public GlyphMetrics glyphMetrics;

    public NodeBox(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final GlyphMetrics getGlyphMetrics() {
        return this.glyphMetrics;
    }

    public final boolean isReady() {
        return this.ready;
    }
}
