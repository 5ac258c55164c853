/*
 * Bundles a page, a shading layout and a path into final fields set only by the constructor; the
 * class holds no drawing logic of its own.
 */
package rtf;

import app.render.PathData;
import app.render.PdfPage;
import app.render.ShadingState;

/**
 * Draws a shape: the page it belongs to, its layout and its path.
 */
public final class Drawer {
    public final PdfPage page;
    public final ShadingState layout;
    public final PathData path;

    public Drawer(PdfPage page, ShadingState layout, PathData path) {
        this.page = page;
        this.layout = layout;
        this.path = path;
    }
}
