/*
 * Holds key bytes in the array it is given, which is stored, not copied.
 */
package pdf;

/**
 * A 16-byte key taken from a digest.
 */
public final class DigestKey {
    public final byte[] bytes;

    public DigestKey(byte[] bytes) {
        this.bytes = bytes;
    }
}
