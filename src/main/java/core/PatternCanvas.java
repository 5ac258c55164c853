/*
 * Offscreen drawing surface for one pattern tile: a painter writes operators into a byte sink of
 * its own.
 */
package core;

import app.render.MultiTypeHolder;
import app.render.RenderContext;
import page.PageState;
import pdf.ByteSink;

/**
 * A tile of a tiling pattern being drawn: painter draws into content through transform; size
 * packs the tile's width and height.
 */
public final class PatternCanvas {
    public final ByteSink content = new ByteSink(0);
    public final MultiTypeHolder painter;
    public final Matrix transform;
    public final long size;

    public PatternCanvas(RenderContext context, Matrix transform, long size) {
        this.transform = transform;
        this.size = size;
        // The painter gets a fresh PageState and a content stream over this tile's sink.
        this.painter = new MultiTypeHolder(context, new PageState(), new ContentStream(this.content));
    }
}
