// Stand-in for BouncyCastle's DERBitString: the octets of a bit string.
package pdf;

/**
 * Keeps no pad-bit count.
 */
public class BitString {
    public final byte[] bytes;

    public BitString(byte[] bytes) {
        this.bytes = bytes;
    }
}
