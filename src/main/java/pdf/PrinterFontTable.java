/*
 * Holds the substitutions as an array, empty rather than null at start.
 */
package pdf;

/**
 * The printer fonts a PCL output uses in place of fonts by name.
 */
public final class PrinterFontTable {
    public PrinterFont[] fonts = new PrinterFont[0];
}
