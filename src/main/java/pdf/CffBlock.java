/*
 * Holds raw CFF bytes that the writers emit unchanged.
 */
package pdf;

/**
 * A block of CFF data kept as its bytes, such as the header or an FDSelect.
 */
public final class CffBlock {
    public byte[] data;
}
