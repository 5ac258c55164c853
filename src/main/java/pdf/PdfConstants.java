/*
 * Shared default stroke and fill entries, both constructed with argument 1.
 */
package pdf;

public abstract class PdfConstants {

    public static final StrokeEntry defaultStroke = new StrokeEntry(1);

    public static final ListEntry defaultFill = new ListEntry(1);
}
