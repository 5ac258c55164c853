/*
 * Adds to a markup element its own style, an optional viewport and size values. All sizes start at
 * zero, and hasViewport only tests whether a viewport has been set.
 */
package app.render;

/**
 * A markup element with a style, the sizes worked out for it and the viewport it may set up.
 */
public final class StyledElement extends Element {
    public final ElementStyle style = new ElementStyle();
    public Viewport viewport;
    public double width;
    public double minWidth;
    public double height;
    public double minHeight;
    public double layoutWidth;
    public double layoutHeight;

    public StyledElement(String name, int type) {
        super(name, type);
    }

    public final boolean hasViewport() {
        return this.viewport != null;
    }
}
