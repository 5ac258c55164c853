/*
 * Collects the state of one export to a target; only strict comes from RenderOptions, and the
 * caller sets the other fields directly.
 */
package pdf;

import app.render.ByteBuffer2;
import app.render.LayoutContext;

/**
 * The settings of one rendering of pages onto a target.
 */
public final class ExportMode {
    public final RenderTarget target;
    public ByteBuffer2 buffer;
    public boolean enabled;
    public int mode;
    public boolean strict;
    public LayoutContext context;

    public ExportMode(RenderTarget target) {
        this.target = target;
    }

    public final void applyOptions(RenderOptions options) {
        // Copies only strict; calling it again overwrites the earlier value.
        this.strict = options.strict;
    }

    /** How fonts go out: 0 as SVG fonts, 2 as glyph paths, other modes not at all. */
    public int fontMode;
    /** Whether the output goes inside another document rather than standing alone. */
    public boolean embedded;
}
