package pdf;

/**
 * A cmap of format 12 (Unicode full repertoire, platform 3 encoding 10).
 */
public final class Format12Cmap extends CmapTable {
    /**
     * Sets format 12 through the superclass, then fixes platform 3 and encoding 10, leaving only
     * language and mapping to the caller.
     */
    public Format12Cmap(int language, ImageList mapping) {
        super(12, null);
        this.language = language;
        this.platformId = 3;
        this.encodingId = 10;
        this.mapping = mapping;
    }
}
