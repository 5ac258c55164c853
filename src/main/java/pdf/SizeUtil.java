/*
 * Converts a packed pair of int sizes into a packed pair of float sizes.
 */
package pdf;

/**
 * Packed size conversions.
 */
public final class SizeUtil {
    /**
     * A size packed as two ints (width in the low 32 bits) packed as two floats instead.
     */
    public static long toFloatSize(long size) {
        // Width comes from the low 32 bits and height from the high 32: 0x0000000A00000014 gives
        // width 20 and height 10, which MapUtil.pack then packs.
        return MapUtil.pack((int) size, (int) (size >>> 32));
    }
}
