/*
 * encode writes a unary code to the BitOutputStream held in bits, which must be set before the
 * first call.
 */
package pdf;

/**
 * Writes signed numbers as bit codes to bits (a BitOutputStream): zero as a 0 bit, any other
 * number as its magnitude in 1 bits, a 0 bit and then a sign bit (1 for negative).
 */
public final class ListWriter {
    public final int kind;
    public Object bits;

    public ListWriter(int kind) {
        this.kind = kind;
    }

    public void encode(short value) {
        BitOutputStream out = (BitOutputStream) this.bits;
        if (value == 0) {
            out.writeBit(false);
            return;
        }
        // Example: -3 writes 1 1 1 0 1 and 2 writes 1 1 0 0. Widening to int first keeps the
        // magnitude of Short.MIN_VALUE positive at 32768.
        int magnitude = Math.abs((int) value);
        for (int i = 0; i < magnitude; i++) {
            out.writeBit(true);
        }
        out.writeBit(false);
        out.writeBit(value < 0);
    }
}
