/*
 * Carries a conversion's target format name, fixed at construction.
 */
package app.render;

/**
 * How pictures are converted; format names the target format, null for PNG.
 */
public final class ImageOptions {
    public final String format;

    public ImageOptions(String format) {
        this.format = format;
    }
}
