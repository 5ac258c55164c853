package pdf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Each constructor sets exactly one of blockCipher and streamCipher; every write uses whichever
 * one is set.
 */
public final class CipherOutputStream extends WriteAllStream {
	/**
	 * Buffer that receives the cipher output.
	 */
	public byte[] outputBuffer;

	/**
	 * Buffer for single-byte writes.
	 */
	public final byte[] singleByte = new byte[1];
	public final boolean isChecked;
	public final String algorithmName;
	public final OutputStream out;
	public StreamCipher streamCipher;
	public BlockCipherMode blockCipher;

	public CipherOutputStream(OutputStream out, BlockCipherMode blockCipher) {
		this.isChecked = Platform.isApprovedOnly();
		this.algorithmName = blockCipher.cipher.getAlgorithmName();
		this.out = out;
		this.blockCipher = blockCipher;
	}

	public CipherOutputStream(OutputStream out, StreamCipher streamCipher) {
		this.isChecked = Platform.isApprovedOnly();
		this.algorithmName = streamCipher.getAlgorithmName();
		this.out = out;
		this.streamCipher = streamCipher;
	}

	@Override
	public void write(int b) throws IOException {
		// Every write and close repeats the approval check, using the algorithm name captured at
		// construction.
		StreamFilter.checkApproved(algorithmName, isChecked);
		byte value = (byte) b;
		singleByte[0] = value;
		StreamCipher streamCipher = this.streamCipher;
		// With a block cipher, the single byte goes through the array path so that it is buffered
		// like any other input.
		if (streamCipher == null)
			write(singleByte, 0, 1);
		else {
			StreamCipher c = streamCipher;
			out.write(c.returnByte(value));
		}
	}

	@Override
	public final void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		StreamFilter.checkApproved(algorithmName, isChecked);
		// The buffer only ever grows and is reused across writes.
		ensureBuffer(len, false);
		OutputStream outStream = out;
		BlockCipherMode blockCipher = this.blockCipher;
		if (blockCipher != null) {
			BlockCipherMode b2 = blockCipher;
			int outputSize = b2.processBytes(off, len, b, outputBuffer);
			// A block mode can hold input back and return 0 bytes until a full block is available.
			if (outputSize != 0)
				outStream.write(outputBuffer, 0, outputSize);
		} else {
			// Stream ciphers transform the data into the buffer.
			streamCipher.processBytes(off, b, len, outputBuffer, 0);
			outStream.write(outputBuffer, 0, len);
		}
	}

	/**
	 * Ensures that the internal use buffer is large enough to safely output for the given input data length, which cipher currently in use, and
	 * whether finalizing the activity (writing final buffer data) or not.
	 *
	 * @param inputLength   Length of data to write that will be processed, in bytes.
	 * @param writingFinal  Whether the buffer is for writing the final data.
	 */
	public final void ensureBuffer(int inputLength, boolean writingFinal) {
		// Calculate the required buffer size. Takes into account if it's final or not and if it's using a block cipher or not.
		final BlockCipherMode cipher = blockCipher;
		int bufferSize;
		if (writingFinal) {
			// The final size includes input still held by the block mode. A stream cipher's output
			// is always the same length as its input.
			bufferSize = cipher == null ? inputLength : cipher.getOutputSize(inputLength);
		} else {
			bufferSize = cipher == null ? inputLength : cipher.getUpdateOutputSize(inputLength);
		}
		byte[] bufRef = outputBuffer;
		if (bufRef == null || bufRef.length < bufferSize)
			outputBuffer = new byte[bufferSize];
	}

	@Override
	public final void flush() {
		try {
			out.flush();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void close() {
		StreamFilter.checkApproved(algorithmName, isChecked);
		ensureBuffer(0, true);
		// The first error is kept; a flush error is reported only when finalising succeeded.
		IOException lastException = null;
		try {
			BlockCipherMode cipher = blockCipher;
			if (cipher != null) {
				// Write out the final data.
				int outputSize = cipher.doFinal(outputBuffer);
				if (outputSize != 0)
					out.write(outputBuffer, 0, outputSize);
			} else {
				StreamCipher stream = streamCipher;
				if (stream != null)
					stream.reset();
			}
		} catch (CipherException e) {
			lastException = new DataCipherException("Error finalising cipher data: " + e.getMessage(), e, 0);
		} catch (IllegalStateException e) {
			lastException = new CodecException(e.getMessage(), e.getCause(), 0);
		} catch (Exception e) {
			lastException = new CipherErrors.WrappedException(e);
		}
		// The flush runs even after a cipher error. The wrapped stream is flushed but never closed
		// here.
		try {
			// Called through OutputStream so that its IOException can be caught here.
			((OutputStream) this).flush();
		} catch (IOException e) {
			if (lastException == null)
				lastException = e;
		}
		if (lastException != null)
			throw rethrow(lastException);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
