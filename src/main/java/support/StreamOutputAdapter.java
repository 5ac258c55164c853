/*
 * Lets java.io code write into a Stream by forwarding both write forms.
 */
package support;

import java.io.OutputStream;

/**
 * An output stream that writes into a stream.
 */
public final class StreamOutputAdapter extends OutputStream {
    private final Stream target;

    public StreamOutputAdapter(Stream target) {
        this.target = target;
    }

    @Override
    public void write(int b) {
        // The cast keeps only the low 8 bits of b; each call makes a new one-byte array.
        this.target.write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        this.target.write(buffer, offset, count);
    }
}
