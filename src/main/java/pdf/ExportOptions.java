package pdf;

/**
 * Options of an export.
 */
public class ExportOptions {
}
