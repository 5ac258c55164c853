package pdf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes the big-endian numbers of font tables.
 */
public final class TableWriter {
    private final OutputStream output;

    public TableWriter(OutputStream output) {
        this.output = output;
    }

    public final void writeShort(int value) {
        writeByte(value >> 8);
        writeByte(value);
    }

    public final void writeByte(int value) {
        try {
            this.output.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeBytes(byte[] data) {
        for (byte b : data) {
            writeByte(b);
        }
    }
}
