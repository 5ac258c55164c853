/*
 * Reads unsigned values bit by bit from the data array, tracking a bit position that callers can
 * set to a byte boundary or move forward.
 */
package rtf;

/**
 * Bits read from the front of a byte array, most significant first; like ExoPlayer's
 * ParsableBitArray.
 */
public final class BitParser {
    public byte[] data;
    public final int limit;
    /**
     * Counts bits, not bytes: the byte read is bitPosition >> 3 and the bit within it is 7 -
     * (bitPosition & 7).
     */
    private int bitPosition;

    public BitParser(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Moves to the start of the byte at position.
     */
    public void setPosition(int position) {
        this.bitPosition = position * 8;
    }

    public void skipBits(int count) {
        this.bitPosition += count;
    }

    /**
     * data {0xA0} read from position 0 with count 3 gives binary 101 = 5 and leaves bitPosition at
     * 3; count 0 returns 0. Counts above 32 lose the high bits.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, this.bitPosition++) {
            value = value << 1 | (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
        }
        return value;
    }
}
