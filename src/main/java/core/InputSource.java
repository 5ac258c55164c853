/*
 * Abstraction over a source that fills part of a caller's byte buffer.
 */
package core;

/**
 * A source that bytes can be read from.
 */
public interface InputSource {
    int read(byte[] buffer, int offset, int count);
}
