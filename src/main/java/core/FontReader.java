/*
 * Wraps the source, cast to ByteStream, in a ByteInput for FontDataReader, and exposes its readers
 * under other names.
 */
package core;

import pdf.ByteInput;
import pdf.ByteStream;
import pdf.FontDataReader;

/**
 * Reads the big-endian numbers of a font file; the source must be a seekable stream.
 */
public class FontReader extends FontDataReader {
    public FontReader(InputSource source) {
        // A source that is not a ByteStream fails here with a ClassCastException.
        super(new ByteInput((ByteStream) source));
    }

    public final short readUShort() {
        return readInt16();
    }

    public final int readUInt() {
        return readInt32();
    }

    public final byte[] readBytes(int count) {
        return this.input.readBytes(count);
    }
}
