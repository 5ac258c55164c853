package pdf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that can also be written to without a checked exception.
 */
public abstract class WriteAllStream extends OutputStream {

	/**
	 * Writes the given bytes, rethrowing an {@link IOException} as an unchecked exception.
	 *
	 * @param b   Data to output.
	 * @param off Position in array to start.
	 * @param len Number of bytes to write.
	 */
	public final void writeUnchecked(byte[] b, int off, int len) {
		// Rethrows an IOException as a FontException. With no cause, the message is built from the
		// exception itself. With a cause, the message is its class name and message, and the
		// IOException's cause becomes the new cause.
		try {
			write(b, off, len);
		} catch (IOException e) {
			if (e.getCause() == null) {
				throw new StreamErrors.FontException(Strings2.appendMessage(e, new StringBuilder("Exception processing data: ")), e);
			} else {
				throw new StreamErrors.FontException(e.getClass().getName() + ": " + e.getMessage(), e.getCause());
			}
		}
	}

}
