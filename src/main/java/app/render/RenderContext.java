/*
 * Shared text measuring and rendering state: subclasses supply measureText, getFont and
 * getCharWidth, while the base collects visitors, an element stack, written text and warnings. The
 * static current field is not set here and stays null until something assigns it.
 */
package app.render;

import java.util.ArrayList;
import pdf.ControlList;

/**
 * Measures text for layout; current is the context in use. Path walkers join it as visitors. It
 * also keeps the elements being rendered and the text written so far, such as a field code.
 */
public abstract class RenderContext {
    public static RenderContext current;

    /** The path walkers that joined this context, in order. */
    public final ArrayList visitors = new ArrayList();

    /** The elements being rendered, the innermost on top. */
    public final ControlList elementStack = new ControlList();

    private final StringBuilder text = new StringBuilder();

    /** The PDF writer (core.PdfWriter) when rendering to PDF. */
    public Object writer;
    /** The graphics state box (core.StateBox) of the page being drawn. */
    public Object graphics;
    /** The render options (core.RenderOptions). */
    public Object options;
    /** Warnings given while rendering, in order. */
    public final ArrayList<String> warnings = new ArrayList<>();

    public static RenderContext current() {
        return current;
    }

    public abstract int measureText(String text);

    public abstract LayoutFont getFont();

    /**
     * The width of one character of the current font.
     */
    public abstract int getCharWidth();

    /**
     * The length of the text written so far.
     */
    public final int getPosition() {
        // Positions count characters in the buffer that append fills, starting at 0.
        return this.text.length();
    }

    public final void append(String value) {
        this.text.append(value);
    }

    public final void warn(String message) {
        // Warnings are only collected; nothing here reports or clears them.
        this.warnings.add(message);
    }
}
