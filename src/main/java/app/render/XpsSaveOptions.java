/*
 * Reports save format 41 and returns the inherited format field. Font lookup and JPEG quality
 * default to a new FontSettings and 95.
 */
package app.render;

/**
 * Options of a save as XPS, save format 41.
 */
public final class XpsSaveOptions extends SaveOptionsBase {
    /** How fonts are found for rendering. */
    public FontSettings fontSettings = new FontSettings();
    /** JPEG quality of the images, 0 to 100. */
    public int jpegQuality = 95;

    @Override
    public int getSaveFormat() {
        return 41;
    }

    @Override
    public Angle getFormat() {
        return this.format;
    }
}
