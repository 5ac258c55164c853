/*
 * Packs single bits into bytes and pushes each completed byte to the wrapped sink. writeBits
 * splits an int into byte pieces, writeByteBits turns each piece into single bits, and writeBit
 * places each bit in a pending byte until eight have gathered.
 */
package pdf;

public final class BitOutputStream extends BitWriterBase implements Disposable {
    public final DataInput sink;

    public final void writeBit(boolean value) {
        // The mask picks bit position bitCount, counted from the top (128, 64, ...) when
        // highBitFirst is set and from the bottom (1, 2, ...) otherwise; applyMask then sets or
        // clears that bit.
        byte current = this.currentByte = (byte) Strings.applyMask(this.currentByte & 0xff, (byte) (this.highBitFirst ? 128 >> this.bitCount : 1 << this.bitCount) & 0xff, value);
        ++this.bitCount;
        if (this.bitCount >= 8) {
            DataInput buffer = this.sink;
            buffer.writeByte(current);
            // Each full byte is flushed at once, then the pending byte and the counter start over,
            // so a partial byte stays unwritten until it fills.
            buffer.output.flush();
            this.currentByte = 0;
            this.bitCount = 0;
        }
    }

    public final void writeBits(int value, int numberOfBitsFromRight) {
        if (numberOfBitsFromRight != 0) {
            if (numberOfBitsFromRight < 0 || numberOfBitsFromRight > 31) {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: numberOfBitsFromRight");
            }
            byte[] intBytes = StreamCopier.toBytes(value);
            // topIndex is the byte holding the highest wanted bit: for 12 bits it is 1, so the low
            // 4 bits of byte 1 go out first, then all 8 bits of byte 0.
            final int topIndex = (numberOfBitsFromRight - 1) / 8;
            int i = topIndex - 1;
            writeByteBits(intBytes[topIndex], numberOfBitsFromRight - topIndex * 8);
            for (; i >= 0; i--) {
                writeByteBits(intBytes[i], 8);
            }
        }
    }

    public final void writeByteBits(byte value, int numberOfBitsFromRight) {
        if (numberOfBitsFromRight != 0) {
            if (numberOfBitsFromRight < 0 || numberOfBitsFromRight > 8) {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: numberOfBitsFromRight");
            }
            // Starts at bit n-1 so bits go out from high to low: value 5 with 3 bits writes 1, 0,
            // 1.
            int mask = 1 << numberOfBitsFromRight - 1;
            for (int i = 0; i < numberOfBitsFromRight; i++) {
                writeBit((value & 255 & mask) != 0);
                mask >>= 1;
            }
        }
    }

    @Override
    public final void dispose() {
        DataInput buffer = this.sink;
        buffer.output.close();
    }

    public BitOutputStream(OutputSink output, boolean isLittleEndian) {
        super(isLittleEndian);
        this.sink = new DataInput(output, 0);
    }
}
