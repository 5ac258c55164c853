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
        this.strict = options.strict;
    }
}
