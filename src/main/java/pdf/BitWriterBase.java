/*
 * Holds the partly filled byte, its count of set bits and the fixed bit order that a bit-packing
 * subclass works with.
 */
package pdf;

/**
 * State of a bit writer: the byte being filled and how many of its bits are set.
 */
public abstract class BitWriterBase {
    public byte currentByte;
    public int bitCount;
    public final boolean highBitFirst;

    /**
     * Little-endian bit order fills each byte from its lowest bit.
     */
    public BitWriterBase(boolean isLittleEndian) {
        // Big-endian order fills each byte from its highest bit instead.
        this.highBitFirst = !isLittleEndian;
    }
}
