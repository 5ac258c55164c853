/*
 * Holds fixed-page output settings. JPEG quality starts at 95, and the other fields start unset.
 */
package pdf;

import app.render.ColorValue;

/**
 * The options of a fixed-page output: how fonts are found, the page colours, the JPEG quality of
 * its images, the program named as its maker and whether rendering is strict.
 */
public class PageOptions {
    public FontResolver fontResolver;
    public ColorValue background;
    public ColorValue foreground;
    public int jpegQuality = 95;
    public String generator;
    public boolean strict;
}
