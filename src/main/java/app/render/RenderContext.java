package app.render;

import java.util.ArrayList;

/**
 * Measures text for layout; current is the context in use. Path walkers join it as visitors.
 */
public abstract class RenderContext {
    public static RenderContext current;

    /** The path walkers that joined this context, in order. */
    public final ArrayList visitors = new ArrayList();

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
