/*
 * Stores the bytes and the length exactly as given; the array is not copied, so later writes to it
 * show through here.
 */
package render;

/**
 * One token of a compressed chunk: a literal byte, or a copy pair of two bytes standing for
 * length bytes.
 */
public final class TokenPart {
    public final byte[] bytes;
    public final int length;

    public TokenPart(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
