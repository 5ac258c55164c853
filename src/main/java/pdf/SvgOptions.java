package pdf;

import app.render.PrintSettings;

/**
 * Options of SVG output: indenting, how text is drawn, page borders, where resource files go and
 * how they are named, how images go out (0 embedded, 2 linked, others in files) and whether fonts
 * go out as SVG fonts.
 */
public final class SvgOptions extends PageOptions {
    public final PrintSettings printSettings;
    public boolean indent;
    public int mode;
    public boolean showBorder;
    public String resourceFolder;
    public String resourceAlias;
    public int imageMode;
    public boolean embedFonts = true;

    public SvgOptions(PrintSettings printSettings) {
        this.printSettings = printSettings;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
