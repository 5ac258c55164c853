package app.render;

/**
 * Measures text for layout; current is the context in use.
 */
public abstract class RenderContext {
    public static RenderContext current;

    public static RenderContext current() {
        return current;
    }

    public abstract int measureText(String text);
}
