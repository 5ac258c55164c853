/*
 * An integer rectangle with final fields, built directly or unpacked from two longs.
 */
package support;

/**
 * A rectangle in whole layout units: its top left corner and size.
 */
public final class Rect {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * From a location and a size packed as two ints, the first in the low 32 bits.
     */
    public Rect(long location, long size) {
        // The int cast keeps the low half and the shift by 32 brings the high half down; location
        // 0x0000000500000003 gives x 3 and y 5.
        this((int) location, (int) (location >> 32), (int) size, (int) (size >> 32));
    }

    public int getTop() {
        return this.y;
    }
}
