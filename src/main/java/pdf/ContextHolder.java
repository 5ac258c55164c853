/*
 * Carries the result of a region evaluation: regionFor lets the region write its result into value
 * and then reads it back. It also maps CryptoUtils hash ids to digest algorithms.
 */
package pdf;

/**
 * State of a region evaluation: value holds the last region made.
 */
public final class ContextHolder {
    /**
     * Keeps whatever the last apply stored, so the result is still there after regionFor returns.
     */
    public Object value;

    /**
     * A holder for a calculator made by CryptoUtils; the tag and kind say nothing more.
     */
    public ContextHolder(char tag, int kind) {
    }

    /**
     * The digest algorithm of a hash id, as CryptoUtils numbers them: 1 to 5 SHA-1 to SHA-512, 8 MD5.
     */
    public static LegacyAlgorithm hashAlgorithm(int hashId) {
        // Ids 6 and 7 throw, like any other id not listed.
        switch (hashId) {
            case 1:
                return FipsDigests.SHA1.algorithm;
            case 2:
                return FipsDigests.SHA224.algorithm;
            case 3:
                return FipsDigests.SHA256.algorithm;
            case 4:
                return FipsDigests.SHA384.algorithm;
            case 5:
                return FipsDigests.SHA512.algorithm;
            case 8:
                return LegacyDigests.MD5.algorithm;
            default:
                throw new IllegalArgumentException("Unsupported hash algorithm: " + hashId);
        }
    }

    public final RowNode regionFor(RegionBase region) {
        // apply must leave a RowNode in value; anything else fails the cast with
        // ClassCastException.
        region.apply(this);
        return (RowNode) this.value;
    }
}
