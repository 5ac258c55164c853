/*
 * A plain holder of output settings; compressionMode and generator stay 0 and null until assigned.
 */
package pdf;

/**
 * Information on a PDF document being written: compressionMode 3 asks for the best compression of
 * large streams.
 */
public final class DocumentInfo {
    public int compressionMode;
    /** The program named as the maker of the output. */
    public String generator;
}
