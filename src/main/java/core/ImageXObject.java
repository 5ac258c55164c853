/*
 * Pairs a named image resource with its stream; both are set after construction and are null until
 * then.
 */
package core;

import app.render.RenderContext;

/**
 * An image resource of a PDF document, drawn by its name.
 */
public final class ImageXObject {
    public final RenderContext context;
    public ImageStream stream;
    public String name;

    public ImageXObject(RenderContext context) {
        this.context = context;
    }
}
