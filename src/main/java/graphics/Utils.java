/*
 * Static helpers for untyped lists and for packing two ints into one long.
 */
package graphics;

import java.util.List;

/**
 * List and packing helpers.
 */
public abstract class Utils {
    public static void add(List list, Object item) {
        list.add(item);
    }

    /**
     * Packs x into the low 32 bits and y into the high 32 bits.
     */
    public static long pack(int x, int y) {
        // Masking x keeps a negative x from filling the high half; pack(-1, 2) gives
        // 0x00000002FFFFFFFF.
        return (long) y << 32 | x & 0xFFFFFFFFL;
    }
}
