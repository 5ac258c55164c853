package pdf;

/**
 * An object of the PDF being written.
 */
public class PdfObject {
}
