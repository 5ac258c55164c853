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

    public abstract LayoutFont getFont();

    /**
     * The width of one character of the current font.
     */
    public abstract int getCharWidth();
}
