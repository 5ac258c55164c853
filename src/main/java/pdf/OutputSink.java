/*
 * Defines a byte stream target that can be written, flushed and closed.
 */
package pdf;

/**
 * A stream that bytes are written to.
 */
public interface OutputSink {
    void write(byte[] buffer, int offset, int length);

    void flush();

    void close();
}
