package pdf;

/**
 * A table of a font file, by its four-character tag.
 */
public class TableEntry {
    public String tag;

    /**
     * The sfnt checksum of the first length bytes: their sum as big-endian 32-bit words, the last
     * one padded with zeros.
     */
    public static int checksum(int length, byte[] data) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (data[i] & 0xFF) << (24 - 8 * (i & 3));
        }
        return sum;
    }
}
