/*
 * Options for SVG output. getSaveFormat always reports 44, and fontSettings starts as a new
 * FontSettings. mode, showBorder and imageMode start at zero or false, and an imageMode of 0 means
 * embedded images.
 */
package app.render;

/**
 * Options of a save as SVG, save format 44.
 */
public final class SvgSaveOptions extends SaveOptionsBase {
    /** How fonts are found for rendering. */
    public FontSettings fontSettings = new FontSettings();
    /** How text is drawn, as SvgOptions.setMode takes it. */
    public int mode;
    /** Whether each page gets a border. */
    public boolean showBorder;
    /** How images go out: 0 embedded, 2 linked, anything else in separate files. */
    public int imageMode;

    @Override
    public int getSaveFormat() {
        return 44;
    }

    @Override
    public Angle getFormat() {
        // Returns the format field inherited from the base, unchanged.
        return this.format;
    }
}
