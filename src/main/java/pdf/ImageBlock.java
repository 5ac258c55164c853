/*
 * Calls must run begin, emitData, emitMask, then emitEnd: emitMask reads the pixels that begin
 * decoded, and emitEnd drops them. All numbers go through writeUInt16 and writeShort, low byte
 * first.
 */
package pdf;

/**
 * Writes an image into a PCL XL stream as uncompressed 24-bit RGB raster data: begin reads it,
 * emitData writes the attributes that describe it, emitMask its rows and emitEnd what follows
 * them. Rows are padded to four bytes, as PCL XL wants.
 */
public final class ImageBlock {
    private final TextWriter writer;
    private int width;
    private int height;
    private int[] pixels;

    public ImageBlock(TextWriter writer) {
        this.writer = writer;
    }

    /**
     * Reads data, whose width and height in pixels are sizes; a palette is not used.
     */
    public final void begin(byte[] data, Object palette, int[] sizes) {
        this.width = sizes[0];
        this.height = sizes[1];
        // ImageReader.open throws IllegalArgumentException when data cannot be decoded; sizes
        // should match the decoded image, since emitMask indexes pixels by them.
        this.pixels = ImageReader.open(data).readPixels();
    }

    /**
     * Direct pixels of 8 bits a component, the source size, and a destination of the same size.
     */
    public final void emitData() {
        this.writer.writeFlag((byte) 0);
        this.writer.writeOp((byte) 0x64);
        this.writer.writeFlag((byte) 2);
        this.writer.writeOp((byte) 0x62);
        writeUInt16(this.width);
        this.writer.writeOp((byte) 0x6C);
        writeUInt16(this.height);
        this.writer.writeOp((byte) 0x6B);
        // Tag byte 0xD1 is followed by the width and the height as two shorts.
        this.writer.writeByte((byte) 0xD1);
        writeShort(this.width);
        writeShort(this.height);
        this.writer.writeOp((byte) 0x67);
    }

    /**
     * All rows from line 0, uncompressed, as embedded data.
     */
    public final void emitMask() {
        writeUInt16(0);
        this.writer.writeOp((byte) 0x6D);
        writeUInt16(this.height);
        this.writer.writeOp((byte) 0x63);
        this.writer.writeFlag((byte) 0);
        this.writer.writeOp((byte) 0x65);
        // Row length rounds width × 3 up to a multiple of four: width 5 gives 15 bytes, rounded up
        // to 16. The padding bytes stay zero.
        int rowLength = (this.width * 3 + 3) & ~3;
        byte[] rows = new byte[rowLength * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                int argb = this.pixels[y * this.width + x];
                int at = y * rowLength + x * 3;
                // Each ARGB pixel is split into red, green and blue; alpha is dropped.
                rows[at] = (byte) (argb >> 16);
                rows[at + 1] = (byte) (argb >> 8);
                rows[at + 2] = (byte) argb;
            }
        }
        this.writer.writeByte((byte) 0xFA);
        // The length follows tag 0xFA as 32 bits, low half first: 70000 bytes is written as 0x1170
        // and then 0x0001.
        writeShort(rows.length);
        writeShort(rows.length >>> 16);
        this.writer.writeBytes(rows.length, rows);
    }

    /**
     * Nothing follows the rows of an uncompressed image.
     */
    public final void emitEnd() {
        this.pixels = null;
    }

    private void writeUInt16(int value) {
        this.writer.writeByte((byte) 0xC1);
        writeShort(value);
    }

    private void writeShort(int value) {
        this.writer.writeByte((byte) value);
        this.writer.writeByte((byte) (value >> 8));
    }
}
