package app.render;

/**
 * Options of text layout.
 */
public final class LayoutSettings {
    /** Spaces are measured as older Word versions did. */
    public boolean legacySpacing;
    /** Lines break only at ideographic spaces among special symbols. */
    public boolean restrictBreaks;
}
