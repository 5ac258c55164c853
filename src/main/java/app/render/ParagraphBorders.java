/*
 * Plain public fields for one paragraph numbering revision, filled in by the reading code; the
 * three arrays each have nine slots and are filled in place.
 */
package app.render;

import pdf.DateFactory;

/**
 * A paragraph numbering revision (\pnrauth, \pnrdate, \pnrxst, ...): who made it and when,
 * whether it is in force, the numbering text and the numbering values it records.
 */
public final class ParagraphBorders {
    public String fontFace;
    public DateFactory style;
    public boolean active;
    public boolean negated;
    public String text;
    /**
     * The arrays are final with a fixed length of nine, so callers write into them and never
     * replace them.
     */
    public final byte[] rgbValues = new byte[9];
    public final int[] formatCodes = new int[9];
    public final int[] numberValues = new int[9];
}
