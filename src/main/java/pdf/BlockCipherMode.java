/*
 * Buffers input in one block-sized array and passes each full block to the cipher's processBlock,
 * so output only ever appears in whole blocks. processBytes can be called any number of times.
 * doFinal then checks that nothing is left over, because no padding is applied.
 */
package pdf;

/**
 * Runs a block cipher over a stream of bytes, holding back input until a whole block is there.
 */
public final class BlockCipherMode {
    public final BlockCipher cipher;
    /**
     * Sized once by cipher.getBlockSize; blockOffset counts the bytes waiting in it.
     */
    private final byte[] block;
    private int blockOffset;

    public BlockCipherMode(BlockCipher cipher) {
        this.cipher = cipher;
        this.block = new byte[cipher.getBlockSize()];
    }

    /**
     * Output space needed to process length more bytes, whole blocks only.
     */
    public final int getUpdateOutputSize(int length) {
        int total = length + this.blockOffset;
        // With 10 bytes waiting, 20 more and a 16-byte block, the total of 30 gives 16 bytes of
        // output, and 14 stay buffered.
        return total - total % this.block.length;
    }

    /**
     * Output space needed to process length more bytes and finish.
     */
    public final int getOutputSize(int length) {
        return length + this.blockOffset;
    }

    /**
     * Processes length bytes of in from offset into out; returns the bytes written, which are
     * only whole blocks.
     */
    public final int processBytes(int offset, int length, byte[] in, byte[] out) {
        int written = 0;
        while (length > 0) {
            int count = Math.min(length, this.block.length - this.blockOffset);
            System.arraycopy(in, offset, this.block, this.blockOffset, count);
            this.blockOffset += count;
            offset += count;
            length -= count;
            if (this.blockOffset == this.block.length) {
                // Each call writes into out from index 0, so the caller has to take the output
                // before the next call.
                written += this.cipher.processBlock(this.block, 0, out, written);
                this.blockOffset = 0;
            }
        }
        return written;
    }

    /**
     * Ends the data; with no padding, input must have come in whole blocks.
     */
    public final int doFinal(byte[] out) throws CipherException {
        if (this.blockOffset != 0) {
            // The buffer is cleared before the throw, so the mode can be used again after the
            // error.
            this.blockOffset = 0;
            throw new CipherException("data not block size aligned");
        }
        return 0;
    }
}
