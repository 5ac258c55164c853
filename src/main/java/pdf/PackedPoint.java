/*
 * Reads the y coordinate from a point packed into a long.
 */
package pdf;

/**
 * A point packed in a long: x as float bits in the low 32 bits, y in the high 32 bits.
 */
public final class PackedPoint {
    public static float getY(long point) {
        return Float.intBitsToFloat((int) (point >>> 32));
    }
}
