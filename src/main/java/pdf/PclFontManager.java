/*
 * Plain holder for the font state of one PCL output: only kind is fixed at construction, and the
 * font sets, pending list and context stay null until assigned.
 */
package pdf;

import pclxl.PclContext;

/**
 * The fonts of a PCL output: those used, those downloaded to the printer, and those still to be
 * downloaded.
 */
public final class PclFontManager {
    public final int kind;
    public FontSet usedFonts;
    public FontSet embeddedFonts;
    public ObjectList pending;
    public PclContext context;

    public PclFontManager(int kind) {
        this.kind = kind;
    }
}
