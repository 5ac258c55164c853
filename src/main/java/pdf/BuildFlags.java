/*
 * Holds one fixed choice for font output: whether glyph names are kept.
 */
package pdf;

/**
 * How a font output is built: whether the glyph names are kept.
 */
public final class BuildFlags {
    public final boolean keepGlyphNames;

    public BuildFlags(boolean keepGlyphNames) {
        this.keepGlyphNames = keepGlyphNames;
    }
}
