/*
 * Gathers the settings of a PCL save; the defaults are raster output, an empty printer font map
 * and Arial as the fallback font.
 */
package app.render;

/**
 * Options of a save as PCL, save format 48.
 */
public final class PclSaveOptions extends SaveOptionsBase {
    /** How fonts are found for rendering. */
    public FontSettings fontSettings = new FontSettings();
    /** Whether pages go out as raster images rather than as PCL drawing. */
    public boolean useRaster = true;
    /** Printer fonts to use in place of fonts by name: font name to printer font name. */
    public pdf.StringMap printerFonts = new pdf.StringMap((byte) 0, 0);
    /** The font used when a font has no printer font. */
    public String fontName = "Arial";

    /**
     * The value is fixed, so every instance reports 48 whatever its other settings.
     */
    @Override
    public int getSaveFormat() {
        return 48;
    }

    @Override
    public Angle getFormat() {
        // Returns the format field inherited from SaveOptionsBase.
        return this.format;
    }
}
