/*
 * Identifies a predefined CFF encoding by number instead of listing its codes.
 */
package pdf;

/**
 * A predefined CFF encoding: 0 standard, 1 expert.
 */
public final class StandardCffEncoding extends CffEncoding {
    public int encodingId;
}
