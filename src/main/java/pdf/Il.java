/*
 * Puts bytes, ints and longs on stream a through one reused scratch array, low byte first; options
 * is not kept.
 */
package pdf;

/**
 * Writes little-endian binary values to a stream.
 */
public final class Il {
    public final El a;
    /**
     * Every write of this instance shares this array, so calls on one instance must not overlap.
     */
    private final byte[] scratch = new byte[8];

    public Il(El stream, int options) {
        this.a = stream;
    }

    public final void b(byte value) {
        scratch[0] = value;
        a.h(scratch, 0, 1);
    }

    public final void c(byte[] bytes) {
        a.h(bytes, 0, bytes.length);
    }

    /**
     * For example 0x0102 is written as 02 01 followed by six zero bytes.
     */
    public final void e(long value) {
        for (int i = 0; i < 8; i++) {
            scratch[i] = (byte) (value >>> (8 * i));
        }
        a.h(scratch, 0, 8);
    }

    public final void m(int value) {
        for (int i = 0; i < 4; i++) {
            scratch[i] = (byte) (value >>> (8 * i));
        }
        a.h(scratch, 0, 4);
    }
}
