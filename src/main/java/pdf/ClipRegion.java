/*
 * Holds the glyph outline whose polygons form a clip region; the outline is fixed when the region
 * is made.
 */
package pdf;

/**
 * An area drawing is cut to, as polygons; where they overlap, the even-odd rule decides.
 */
public final class ClipRegion {
    public final GlyphOutline outline;

    public ClipRegion(GlyphOutline outline) {
        this.outline = outline;
    }
}
