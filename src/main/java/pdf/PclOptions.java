/*
 * Plain option fields for PCL output, each starting at false or null until a caller sets it.
 */
package pdf;

import app.render.PrintSettings;

/**
 * Options of PCL output: whether pages go as raster images, the printer fonts to use by font
 * name, the font to use otherwise, and the fonts the printer settings know.
 */
public final class PclOptions extends PageOptions {
    public boolean useRaster;
    public String fontName;
    public PrintSettings printSettings;
    public StringMap printerFonts;

    public PclOptions(byte marker, int kind) {
    }
}
