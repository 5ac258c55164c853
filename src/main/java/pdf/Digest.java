/*
 * Collects input bytes four at a time and hands each full word to the subclass's absorbWord,
 * counting every byte. finish then appends 0x80, zero bytes up to a word boundary and the bit
 * length before the subclass processes the last block. copyBase and the copy constructor duplicate
 * this buffering state so a running digest can be forked, and reset clears it.
 */
package pdf;

/**
 * Base of the MD4-family digests: gathers input bytes into 32-bit words and pads the last block
 * with 0x80, zeros and the message length in bits.
 */
public abstract class Digest implements DigestState {
    /**
     * Bytes of the word not yet complete; wordOffset of them are filled.
     */
    private final byte[] wordBuffer = new byte[4];
    private int wordOffset;
    /**
     * Total bytes absorbed, which finish turns into the length field.
     */
    private long byteCount;

    protected Digest() {
    }

    protected Digest(Digest from) {
        // Copies only the buffering state here; a subclass copies its own.
        copyBase(from);
    }

    public final void copyBase(Digest from) {
        System.arraycopy(from.wordBuffer, 0, this.wordBuffer, 0, from.wordBuffer.length);
        this.wordOffset = from.wordOffset;
        this.byteCount = from.byteCount;
    }

    public final void update(byte in) {
        this.wordBuffer[this.wordOffset++] = in;
        if (this.wordOffset == this.wordBuffer.length) {
            absorbWord(0, this.wordBuffer);
            this.wordOffset = 0;
        }
        this.byteCount++;
    }

    public final void update(byte[] in, int offset, int length) {
        int end = offset + length;
        // Single bytes until the word buffer is empty, whole words straight from the input, then
        // the remaining bytes.
        while (this.wordOffset != 0 && offset < end) {
            update(in[offset++]);
        }
        // Whole words skip wordBuffer, so byteCount is advanced here instead of by update(byte).
        while (end - offset >= 4) {
            absorbWord(offset, in);
            offset += 4;
            this.byteCount += 4;
        }
        while (offset < end) {
            update(in[offset++]);
        }
    }

    /**
     * Pads the message and processes the last block; the subclass then writes out its state.
     */
    public final void finish() {
        // The length is taken before padding, because the padding bytes below also go through
        // update and raise byteCount.
        long bitLength = this.byteCount << 3;
        update((byte) 0x80);
        // Zeros fill only to the next word boundary. For 5 input bytes, the 0x80 makes 6 and two
        // zeros follow.
        while (this.wordOffset != 0) {
            update((byte) 0);
        }
        setBitLength(bitLength);
        processBlock();
    }

    public void reset() {
        this.byteCount = 0;
        this.wordOffset = 0;
        java.util.Arrays.fill(this.wordBuffer, (byte) 0);
    }

    public abstract String getAlgorithmName();

    public abstract int getDigestSize();

    /**
     * Finishes the digest, writes it to buffer at offset, resets and returns the bytes written.
     */
    public abstract int finishInto(int offset, byte[] buffer);

    /**
     * As finishInto.
     */
    public final int doFinal(int offset, byte[] buffer) {
        return finishInto(offset, buffer);
    }

    public abstract void absorbWord(int offset, byte[] in);

    public abstract void setBitLength(long bitLength);

    public abstract void processBlock();
}
