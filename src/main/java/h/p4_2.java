/*
 * Int list over a doubling array, where b is both the element count and the next free slot.
 */
package h;

import java.util.Arrays;

/**
 * A growable list of ints; b is the count. It also serves as a stack of flags (d pushes,
 * b() pops), b then being the depth.
 */
public final class p4_2 {
    private int[] items = new int[8];
    public int b;

    public final void a(int value) {
        // Doubling when full keeps appends cheap; the starting size of 8 means b * 2 is never 0.
        if (b == items.length) {
            items = Arrays.copyOf(items, b * 2);
        }
        items[b++] = value;
    }

    /** Index of the first equal value, or -1. */
    public final int n(int value) {
        for (int i = 0; i < b; i++) {
            if (items[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** Pushes the flag as 1 or 0. */
    public final void d(boolean flag) {
        a(flag ? 1 : 0);
    }

    /** Pops the last value and gives it. */
    public final int b() {
        // Needs b > 0; the slot is not cleared, so the next a overwrites it.
        return items[--b];
    }
}
