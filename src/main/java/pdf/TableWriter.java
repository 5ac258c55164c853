package pdf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes the big-endian numbers of font tables, to an output stream or to an in-memory sink
 * through writer (out is the same writer). As a table sink it also gathers whole tables into a
 * font file.
 */
public class TableWriter extends TableSink {
    private final OutputStream output;
    public final DataInput writer;
    public final DataInput out;
    /** The number of glyphs of the font being written. */
    public int glyphCount;

    public TableWriter(OutputStream output) {
        this.output = output;
        this.writer = null;
        this.out = null;
    }

    public TableWriter(ByteSink sink) {
        this.output = null;
        this.writer = new DataInput(sink, 0);
        this.out = this.writer;
    }

    /**
     * A sink for the tables of a font of this sfnt version.
     */
    public TableWriter(int version) {
        this.output = null;
        this.writer = null;
        this.out = null;
        this.version = version;
    }

    public final void writeShort(int value) {
        writeByte(value >> 8);
        writeByte(value);
    }

    public final void writeUnsignedShort(int value) {
        writeShort(value);
    }

    public final void writeUShort(int value) {
        writeShort(value);
    }

    public final void writeInt(int value) {
        writeShort(value >> 16);
        writeShort(value);
    }

    public final void writeUInt(int value) {
        writeInt(value);
    }

    public final void writeByte(int value) {
        if (this.writer != null) {
            this.writer.writeByte((byte) value);
            return;
        }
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

    public final void setGlyphCount(int glyphCount) {
        this.glyphCount = glyphCount;
    }
}
