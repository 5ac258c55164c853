package pdf;

/**
 * A block cipher engine, already set up for one direction.
 */
public interface BlockCipher {
    String getAlgorithmName();

    int getBlockSize();

    /**
     * Transforms one block from in to out and returns its length.
     */
    int processBlock(byte[] in, int inOffset, byte[] out, int outOffset);
}
