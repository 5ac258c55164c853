/*
 * Holds the text layout options and makes layout contexts from them.
 */
package app.render;

import pdf.RenderTarget;

/**
 * Options of text layout.
 */
public final class LayoutSettings {
    /** Spaces are measured as older Word versions did. */
    public boolean legacySpacing;
    /** Lines break only at ideographic spaces among special symbols. */
    public boolean restrictBreaks;
    public int mode;

    public final LayoutContext createContext(RenderTarget target, boolean measureOnly) {
        // Each context copies the current mode, so later changes to mode do not reach contexts
        // already made.
        return new LayoutContext(target, this.mode, measureOnly);
    }
}
