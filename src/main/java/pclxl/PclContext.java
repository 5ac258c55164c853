/*
 * Mutable bag of shared PCL XL writer objects; every field starts null and is filled by the caller
 * before use.
 */
package pclxl;

import pdf.BinaryWriter;
import pdf.PclFontManager;
import pdf.PclHelper;
import pdf.PclOptions;
import pdf.PrinterFontTable;

/**
 * What the parts of a PCL XL output share: the writer, the options, the printer fonts and the
 * font manager.
 */
public final class PclContext {
    public BinaryWriter writer;
    public PclOptions options;
    public PclHelper helper;
    public PrinterFontTable fonts;
    public PclFontManager fontManager;
}
