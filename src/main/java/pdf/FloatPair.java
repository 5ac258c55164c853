/*
 * getSecond reinterprets the high 32 bits, so 0x3F800000_00000000L gives 1.0f.
 */
package pdf;

/**
 * Two floats packed in a long, the first in the low 32 bits.
 */
public abstract class FloatPair {
    public static float getSecond(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }
}
