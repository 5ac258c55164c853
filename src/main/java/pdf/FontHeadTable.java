/*
 * Holds only locaFormat, kept as a signed short as the head table stores it.
 */
package pdf;

/**
 * What the font writers need of a font's head table: locaFormat 0 means short glyph offsets.
 */
public class FontHeadTable {
    public short locaFormat;
}
