package pdf;

/**
 * Options of XPS output: also the images cache and the language of the document.
 */
public final class XpsOptions extends PageOptions {
    public ImageCache imageCache;
    public String language;

    public XpsOptions(byte marker, int kind) {
    }

    /**
     * The cache given, or a new one.
     */
    public ImageCache createImageCache() {
        return this.imageCache != null ? this.imageCache : new ImageCache();
    }
}
