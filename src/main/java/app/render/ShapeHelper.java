/*
 * Matches control words against a fixed table of picture format words and remembers the index of
 * the last match; any other word is reported as not handled.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Reads the words that say what format a picture's data is in; format is the position of the
 * last one in FORMATS, -1 before any.
 */
public final class ShapeHelper {
    public static final ControlWordTable FORMATS = new ControlWordTable(new String[] { "\\emfblip", "\\pngblip",
            "\\jpegblip", "\\macpict", "\\pmmetafile", "\\wmetafile", "\\dibitmap", "\\wbitmap" });
    public final ParseState parser;
    public final int mode;
    public int format = -1;

    public ShapeHelper(ParseState parser, int mode) {
        this.parser = parser;
        this.mode = mode;
    }

    public final boolean handle(RtfToken token) {
        // indexOf gives a negative value for any word outside the table; a match such as \jpegblip
        // sets format to 2.
        int index = FORMATS.indexOf(token.getName());
        if (index < 0) {
            return false;
        }
        // A later format word in the same picture replaces the earlier one.
        this.format = index;
        return true;
    }
}
