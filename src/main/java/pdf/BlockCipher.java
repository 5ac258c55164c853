/*
 * Defines a cipher engine set up for one direction around transform and builds block-level
 * defaults on it. getBlockSize falls back to getOutputSize, and processBlock cuts one block from
 * the input, transforms it and copies the result out. init sets the direction and key that later
 * transforms use.
 */
package pdf;

/**
 * A block cipher engine, already set up for one direction.
 */
public interface BlockCipher {
    default String getAlgorithmName() {
        return getClass().getSimpleName();
    }

    /**
     * The input block size; by default the largest input transform takes.
     */
    default int getBlockSize() {
        return getOutputSize();
    }

    /**
     * Transforms one block from in to out and returns its length; by default through transform.
     */
    default int processBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        try {
            // copyOfRange pads with zeros when the block runs past the end of in. The result's own
            // length, not the block size, decides how much lands in out and what is returned.
            byte[] result = transform(getBlockSize(), java.util.Arrays.copyOfRange(in, inOffset, inOffset + getBlockSize()));
            System.arraycopy(result, 0, out, outOffset, result.length);
            return result.length;
        } catch (CipherException e) {
            // The checked CipherException is rethrown unchecked, so processBlock declares no
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the cipher up to encrypt (forEncryption) or decrypt with the key in parameters.
     */
    void init(boolean forEncryption, CipherParameters parameters);

    /**
     * The largest input that transform takes.
     */
    int getOutputSize();

    /**
     * The size of the blocks that transform gives.
     */
    int getBlockLimit();

    /**
     * Encrypts or decrypts the first length bytes of input as one block.
     */
    byte[] transform(int length, byte[] input) throws CipherException;

    void reset();
}
