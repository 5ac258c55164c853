/*
 * Packs two floats into one long through their raw bit patterns and reads them back.
 */
package pdf;

/**
 * Two floats packed into a long: one in the high 32 bits, one in the low.
 */
public final class PackedFloats {
    private PackedFloats() {
    }

    public static long pack(float high, float low) {
        // The low half is masked so its sign bit does not spread over the high half. Raw bits also
        // keep NaN patterns intact.
        return (long) Float.floatToRawIntBits(high) << 32 | Float.floatToRawIntBits(low) & 0xffffffffL;
    }

    public static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
