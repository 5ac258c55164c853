/*
 * Holds a mutable int of flag bits for mask tests.
 */
package pdf;

/**
 * An int whose bits are flags, also read as a whole.
 */
public final class BitFlags {
    public int value;

    public BitFlags(int value) {
        this.value = value;
    }

    /**
     * Whether every bit of mask is set.
     */
    public final boolean isSet(int mask) {
        // A mask of 0 always passes; value 0b100 fails mask 0b110 because one bit is clear.
        return (this.value & mask) == mask;
    }

    public final int getValue() {
        return this.value;
    }
}
