// Stand-in for BouncyCastle's GF2Matrix (pqc.legacy.math.linearalgebra, which bcprov 1.87 no longer
// has; the code names the renamed class S3.a_2): a matrix over GF(2), kept in its encoded form, the row
// and column counts as little-endian ints and then each row in (columns + 7) / 8 bytes. a is getEncoded.
package S3;

public class a_2 {
    private final byte[] encoded;

    public a_2(byte[] encoded) {
        int rows = encoded.length < 9 ? 0 : readInt(encoded, 0);
        int columns = encoded.length < 9 ? 0 : readInt(encoded, 4);
        if (rows <= 0 || columns < 0 || (long) ((columns + 7) >>> 3) * rows != encoded.length - 8) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }
        this.encoded = encoded.clone();
    }

    public a_2(a_2 matrix) {
        this.encoded = matrix.encoded.clone();
    }

    public final byte[] a() {
        return this.encoded.clone();
    }

    private static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16
                | (bytes[offset + 3] & 0xFF) << 24;
    }
}
