/*
 * Fixes the scale at construction, so getUnitsPerEm always gives the same value for one instance.
 */
package app.render;

/**
 * The units glyph outlines are given in: an em of 2048 times scale units, so scale 10 gives
 * 20480.
 */
public final class GlyphFormat {
    public final int scale;

    public GlyphFormat(int scale) {
        this.scale = scale;
    }

    public final int getUnitsPerEm() {
        return 2048 * this.scale;
    }
}
