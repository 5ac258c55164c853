/*
 * Sets format 4 through the superclass; unlike Format12Cmap, the caller picks platform and
 * encoding as well as language and mapping.
 */
package pdf;

/**
 * A cmap of format 4 (16-bit codes) for a platform and encoding.
 */
public final class Format4Cmap extends CmapTable {
    public Format4Cmap(int language, int platformId, int encodingId, ImageList mapping) {
        super(4, null);
        this.language = language;
        this.platformId = platformId;
        this.encodingId = encodingId;
        this.mapping = mapping;
    }
}
