package pdf;

import app.render.ResourceMap;

/**
 * The device XPS pages are rendered on: the package writer it writes through, its resources and
 * images, and the fonts its text is drawn in.
 */
public final class XpsWriter extends RenderTarget {
    public final int kind;
    public Object packageWriter;
    public ResourceMap ownResources;
    public ResourceMap resources;
    public ImageCache imageCache;
    public FontMapping fontMapping;

    public XpsWriter(int kind) {
        this.kind = kind;
    }

    public void setResources(ResourceMap resources) {
        this.resources = resources;
    }
}
