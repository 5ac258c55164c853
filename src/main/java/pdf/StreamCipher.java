/*
 * A byte-at-a-time cipher: single bytes through returnByte, runs of bytes through processBytes,
 * and reset to return to its starting state.
 */
package pdf;

/**
 * A cipher that transforms bytes one by one.
 */
public interface StreamCipher {
    String getAlgorithmName();

    /**
     * Transforms one byte and returns the result.
     */
    byte returnByte(byte in);

    /**
     * Transforms length bytes of in from inOffset into out at outOffset; returns length.
     */
    int processBytes(int inOffset, byte[] in, int length, byte[] out, int outOffset);

    void reset();
}
