package pdf;

/**
 * Defaults shared by the document writers.
 */
public final class DocumentWriter {
    public static final ExportOptions DEFAULT = new ExportOptions();
}
