/*
 * Writes bytes into a fixed buffer at a moving position, copies runs of bytes out of a source
 * window, and reads a four-byte buffer back as a non-negative int.
 */
package app.render;

import pdf.StreamCopier;
import pdf.Strings;

public final class ByteWriter {
	public byte[] buffer;

	public int position;

	public DocumentSource document;

	public DocumentSource getDocument() {
		return this.document;
	}

	public ByteWriter() {
	}

	public ByteWriter(byte[] buffer, int position) {
		this.buffer = buffer;
		this.position = position;
	}

	/**
	 * Writes past the end of the buffer are dropped without error, so position never grows beyond
	 * buffer.length.
	 */
	public void writeByte(byte value) {
		if (this.position < this.buffer.length) {
			this.buffer[this.position] = value;
			this.position++;
		}
	}

	/**
	 * Offset is clamped into [0, windowSize-1] and length is cut to the window; e.g. windowSize 8,
	 * offset 10, length 5 becomes offset 7, length 1.
	 */
	public void copyMatch(int windowSize, int offset, byte[] source, int length) {
		offset = Math.min(Math.max(offset, 0), windowSize - 1);
		length = Math.min(length, windowSize - offset);
		for (int i = 0; i < length; i++)
			writeByte(source[offset + i]);
	}

	/**
	 * Returns -1 unless the buffer is exactly four bytes long and its unsigned value fits in a
	 * signed int.
	 */
	public int readLittleEndianInt() {
		if ((this.buffer.length != 4))
			return -1;
		long value = Strings.toLong(StreamCopier.readInt(0, this.buffer)) & 0xFFFFFFFFL;
		if (value > 2147483647L)
			return -1;
		return (int) value;
	}
}
