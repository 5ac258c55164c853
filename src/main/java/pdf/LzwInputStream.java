/*
 * read pulls the whole source through readAll, runs decode, applies unpredict when params asks for
 * it, and caches the result. Later reads only copy from that cached array and advance position.
 * params must therefore be set before the first read to have any effect, and close passes straight
 * through to the source.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import render.PredictorParams;

/**
 * Decodes LZW data as PDF's LZWDecode filter does (codes of 9 to 12 bits, the width growing one
 * code early), then undoes the PNG row predictor that params names, if any. The whole source is
 * decoded on the first read.
 */
public final class LzwInputStream implements IByteSource {
    private final IByteSource source;
    public PredictorParams params;
    private byte[] decoded;
    private int position;

    public LzwInputStream(IByteSource source) {
        this.source = source;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) {
        if (this.decoded == null) {
            byte[] data = decode(readAll(this.source));
            // Predictor values under 10 leave the decoded bytes as they are; only 10 and above go
            // through unpredict.
            this.decoded = this.params == null || this.params.predictor < 10 ? data : unpredict(data, this.params);
        }
        // Once everything has been read, this returns 0 rather than -1; readAll here also stops at
        // 0.
        int read = Math.min(count, this.decoded.length - this.position);
        System.arraycopy(this.decoded, this.position, buffer, offset, read);
        this.position += read;
        return read;
    }

    @Override
    public final void close() {
        this.source.close();
    }

    private static byte[] readAll(IByteSource source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] block = new byte[4096];
        int read;
        while ((read = source.read(block, 0, block.length)) > 0) {
            out.write(block, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Code 256 clears the table and 257 ends the data.
     */
    private static byte[] decode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Slots 0 to 255 hold single bytes, and 256 and 257 are control codes, so new entries
        // start at 258.
        byte[][] table = new byte[4096][];
        for (int i = 0; i < 256; i++) {
            table[i] = new byte[] {(byte) i};
        }
        int next = 258;
        int width = 9;
        int bits = 0;
        int bitCount = 0;
        byte[] previous = null;
        for (byte b : data) {
            // Bits arrive most significant first. At most width + 7 bits are pending at once, and
            // higher stale bits are masked away when a code is taken.
            bits = bits << 8 | b & 0xFF;
            bitCount += 8;
            while (bitCount >= width) {
                bitCount -= width;
                // Takes the top width bits of those pending and leaves the rest for later codes.
                int code = bits >> bitCount & (1 << width) - 1;
                if (code == 256) {
                    // A clear resets width and the next slot and drops previous, so the next code
                    // adds no entry; older entries stay in the array, but code < next hides them.
                    next = 258;
                    width = 9;
                    previous = null;
                    continue;
                }
                if (code == 257) {
                    // Any bytes after the end code are ignored.
                    return out.toByteArray();
                }
                byte[] entry;
                if (code < next && table[code] != null) {
                    entry = table[code];
                } else if (code == next && previous != null) {
                    entry = Arrays.copyOf(previous, previous.length + 1);
                    entry[previous.length] = previous[0];
                } else {
                    throw new IllegalStateException("Invalid LZW code.");
                }
                out.write(entry, 0, entry.length);
                // Every code after the first adds previous plus the first byte of the current
                // entry; once 4096 entries exist the table stops growing.
                if (previous != null && next < 4096) {
                    byte[] added = Arrays.copyOf(previous, previous.length + 1);
                    added[previous.length] = entry[0];
                    table[next++] = added;
                }
                previous = entry;
                // The width grows one code early: after entry 510 is added next is 511, and 512 >=
                // 512 moves to 10 bits. At 12 bits it stays there.
                if (next + 1 >= 1 << width && width < 12) {
                    width++;
                }
            }
        }
        // Data that ends without code 257 still returns everything decoded so far.
        return out.toByteArray();
    }

    /**
     * Each row starts with its PNG filter byte: 0 none, 1 sub, 2 up, 3 average, 4 Paeth. A partial
     * last row is dropped.
     */
    private static byte[] unpredict(byte[] data, PredictorParams params) {
        // Example: 3 colours at 8 bits and 100 columns give 3 bytes per pixel and rows of 300
        // bytes, each stored as 301 with its filter byte.
        int bitsPerPixel = params.colors * params.bitsPerComponent;
        // Pixels under 8 bits still use a 1-byte distance for left and upLeft.
        int bytesPerPixel = Math.max(1, bitsPerPixel / 8);
        int rowLength = (params.columns * bitsPerPixel + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] previous = new byte[rowLength];
        byte[] row = new byte[rowLength];
        // A row is used only when its last byte, at start + rowLength, lies inside the data.
        for (int start = 0; start + rowLength < data.length; start += rowLength + 1) {
            // A filter byte other than 1 to 4 leaves the row's bytes as stored.
            int filter = data[start];
            for (int i = 0; i < rowLength; i++) {
                int value = data[start + 1 + i] & 0xFF;
                int left = i >= bytesPerPixel ? row[i - bytesPerPixel] & 0xFF : 0;
                // previous starts as zeros, so up and upLeft are 0 on the first row.
                int up = previous[i] & 0xFF;
                int upLeft = i >= bytesPerPixel ? previous[i - bytesPerPixel] & 0xFF : 0;
                if (filter == 1) {
                    value += left;
                } else if (filter == 2) {
                    value += up;
                } else if (filter == 3) {
                    // Average uses integer division of the unsigned sum.
                    value += (left + up) / 2;
                } else if (filter == 4) {
                    int p = left + up - upLeft;
                    int pa = Math.abs(p - left);
                    int pb = Math.abs(p - up);
                    int pc = Math.abs(p - upLeft);
                    // Paeth ties go to left, then up, then upLeft.
                    value += pa <= pb && pa <= pc ? left : pb <= pc ? up : upLeft;
                }
                // The cast keeps the low 8 bits, so sums wrap modulo 256.
                row[i] = (byte) value;
            }
            out.write(row, 0, rowLength);
            // Swapping reuses the two arrays, and every byte of row is rewritten on the next pass,
            // so no old contents carry over.
            byte[] swap = previous;
            previous = row;
            row = swap;
        }
        return out.toByteArray();
    }
}
