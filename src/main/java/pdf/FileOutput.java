/*
 * Adapts a DataSource to OutputStream by forwarding every write to it.
 */
package pdf;

import java.io.OutputStream;

/**
 * An output stream that writes into a data source.
 */
public final class FileOutput extends OutputStream {
    private final DataSource target;

    public FileOutput(DataSource target) {
        this.target = target;
    }

    @Override
    public void write(int b) {
        // The cast keeps the low eight bits, so 0x1FF writes 0xFF; each call allocates a one-byte
        // array.
        this.target.write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        this.target.write(buffer, offset, count);
    }
}
