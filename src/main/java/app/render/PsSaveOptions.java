/*
 * PostScript save options. getSaveFormat always returns 47, and getFormat returns the format field
 * from SaveOptionsBase.
 */
package app.render;

/**
 * Options of a save as PostScript, save format 47.
 */
public final class PsSaveOptions extends SaveOptionsBase {
    /** How fonts are found for rendering. */
    public FontSettings fontSettings = new FontSettings();
    /** JPEG quality of the images, 0 to 100. */
    public int jpegQuality = 95;

    @Override
    public int getSaveFormat() {
        return 47;
    }

    @Override
    public Angle getFormat() {
        return this.format;
    }
}
