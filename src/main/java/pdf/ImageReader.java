/*
 * Learns an image's size by decoding only its bounds, and decodes the full pixels only when
 * readPixels or convert asks, each time anew. It also reads the resolution from PNG and JPEG
 * headers, names image types by their first bytes, and probes a ByteSink for a type. open, read
 * and readInfo throw on undecodable data, while the public constructor records a size of 0
 * instead.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads an encoded image (PNG, JPEG, GIF, BMP or WebP): its size, and its pixels on demand.
 */
public final class ImageReader {
    public final byte[] data;
    public final int width;
    public final int height;
    /**
     * The image as convert wrote it; null before, or when the image could not be decoded.
     */
    public byte[] output;

    /**
     * An image that may not be decodable: its width and height are then 0.
     */
    public ImageReader(app.render.ImageOptions options, ImageBytes bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is read: no pixel memory is used, and the
        // call returns null while filling in outWidth and outHeight.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes.data, 0, bytes.data.length, bounds);
        this.data = bytes.data;
        // A failed decode leaves the sizes negative, and Math.max turns them into 0.
        this.width = Math.max(0, bounds.outWidth);
        this.height = Math.max(0, bounds.outHeight);
    }

    private ImageReader(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("The image data could not be read.");
        }
        this.data = data;
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public static ImageReader open(byte[] data) {
        return new ImageReader(data);
    }

    public static ImageReader read(byte[] data) {
        return new ImageReader(data);
    }

    /**
     * Size and resolution of an encoded image; the resolution comes from a PNG pHYs chunk or a
     * JPEG JFIF header, else it is 96 dpi.
     */
    public static ImageInfo readInfo(byte[] data) {
        // The reader is built first, so undecodable data throws before any header is parsed.
        ImageReader image = new ImageReader(data);
        double[] dpi = {96.0, 96.0};
        if (data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            // A PNG chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC, so the
            // next chunk starts 12 + length bytes on; the loop condition keeps the length and type
            // in range.
            for (int p = 8; p + 8 <= data.length; ) {
                int length = readInt(data, p);
                String type = new String(data, p + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                // pHYs data holds the X and Y pixels per unit and then a unit byte at p + 16. Unit
                // 1 is the metre, so 3780 pixels per metre × 0.0254 gives about 96 dpi; any other
                // unit keeps 96.
                if (type.equals("pHYs") && p + 17 <= data.length && data[p + 16] == 1) {
                    // Pixels per metre.
                    dpi = new double[] {readInt(data, p + 8) * 0.0254, readInt(data, p + 12) * 0.0254};
                    break;
                }
                // pHYs must come before IDAT, so the search stops there; a length of 2^31 or more
                // reads as negative and also stops the search rather than moving p backwards.
                if (length < 0 || type.equals("IDAT")) {
                    break;
                }
                p += 12 + length;
            }
        } else if (data.length > 18 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 && (data[3] & 0xFF) == 0xE0
                && data[6] == 'J' && data[7] == 'F' && data[8] == 'I' && data[9] == 'F') {
            // Density unit 1 is dots per inch, 2 dots per centimetre.
            int x = (data[14] & 0xFF) << 8 | data[15] & 0xFF;
            int y = (data[16] & 0xFF) << 8 | data[17] & 0xFF;
            // JFIF puts the unit at byte 13 and the X and Y densities at bytes 14 to 17,
            // big-endian. Unit 0 gives scale 0 and keeps 96, while unit 2 with a density of 118
            // gives 118 × 2.54 = 299.72 dpi.
            double scale = data[13] == 1 ? 1.0 : data[13] == 2 ? 2.54 : 0.0;
            if (scale > 0 && x > 0 && y > 0) {
                dpi = new double[] {x * scale, y * scale};
            }
        }
        return new ImageInfo(image.width, image.height, dpi[0], dpi[1]);
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }

    /**
     * Width and height in pixels.
     */
    public final int[] getSizes() {
        return new int[] {this.width, this.height};
    }

    /**
     * Width and height packed as ints, width in the low 32 bits.
     */
    public final long getPixelSize() {
        // 640 by 480 packs to 0x000001E000000280.
        return (long) this.height << 32 | this.width & 0xFFFFFFFFL;
    }

    /**
     * The pixels as ARGB, row by row from the top.
     */
    public final int[] readPixels() {
        // The whole image is decoded on each call; the array holds width × height ints with a row
        // stride of width.
        Bitmap bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
        int[] pixels = new int[this.width * this.height];
        bitmap.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height);
        bitmap.recycle();
        return pixels;
    }

    /**
     * Writes the image to output as PNG (png set) or else as JPEG; with lossy unset a JPEG is
     * written at full quality.
     */
    public final void convert(boolean lossy, boolean png) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
        if (bitmap == null) {
            this.output = null;
            return;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality 85 matters only for lossy JPEG; PNG ignores quality, so lossy has no effect when
        // png is set.
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, lossy ? 85 : 100, out);
        bitmap.recycle();
        this.output = out.toByteArray();
    }

    /** A PNG of one light grey pixel, drawn where an image is missing. */
    public static byte[] e() {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The pixel is opaque light grey, and a new PNG is encoded on every call.
        pixel.eraseColor(0xFFD3D3D3);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        pixel.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] emptyImage() {
        return e();
    }

    public final byte[] getBytes() {
        return this.data;
    }

    /**
     * The image type by the first bytes, numbered as image types go: 2 EMF, 3 WMF, 5 JPEG, 6 PNG,
     * 7 BMP, 9 GIF, 1 for any other.
     */
    public static int detectFormat(byte[] data) {
        // The checks run in this order and the first match wins; each length test keeps the
        // indexes that follow in range.
        if (data.length >= 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return 6;
        }
        if (data.length >= 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 && (data[2] & 0xFF) == 0xFF) {
            return 5;
        }
        if (data.length >= 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return 9;
        }
        if (data.length >= 2 && data[0] == 'B' && data[1] == 'M') {
            return 7;
        }
        // An EMF needs 44 bytes: bytes 0 to 3 are 1 0 0 0, and bytes 40 to 43 spell " EMF".
        if (data.length >= 44 && data[0] == 1 && data[1] == 0 && data[2] == 0 && data[3] == 0 && data[40] == ' ' && data[41] == 'E'
                && data[42] == 'M' && data[43] == 'F') {
            return 2;
        }
        if (data.length >= 4 && (readInt(data, 0) == 0xD7CDC69A || readInt(data, 0) == 0x01000900 || readInt(data, 0) == 0x02000900)) {
            return 3;
        }
        return 1;
    }

    /** As e. */
    public static byte[] placeholderBytes() {
        return e();
    }

    /**
     * The format probes read the signature at the sink's position: 1 PNG, 2 JPEG, 3 GIF, 4 BMP, 5
     * a Windows or enhanced metafile. A sink too short for the signature throws EOFException.
     */
    public static boolean isFormat1(ByteSink sink) throws java.io.EOFException {
        return probe(sink, 8) == 6;
    }

    public static boolean isFormat2(ByteSink sink) throws java.io.EOFException {
        return probe(sink, 3) == 5;
    }

    public static boolean isFormat3(ByteSink sink) throws java.io.EOFException {
        return probe(sink, 6) == 9;
    }

    public static boolean isFormat4(ByteSink sink) throws java.io.EOFException {
        return probe(sink, 2) == 7;
    }

    public static boolean isFormat5(ByteSink sink) throws java.io.EOFException {
        int format = probe(sink, 4);
        // Either metafile type counts; a head of 4 to 43 bytes can only match as WMF, since EMF
        // needs 44.
        return format == 2 || format == 3;
    }

    private static int probe(ByteSink sink, int least) throws java.io.EOFException {
        byte[] head = new byte[44];
        // Up to 44 bytes are read, enough for the EMF signature; a negative read counts as 0.
        int count = Math.max(0, sink.read(head, 0, head.length));
        if (count < least) {
            throw new java.io.EOFException();
        }
        // Only the bytes actually read are passed on, so detectFormat's length tests see the true
        // count.
        return detectFormat(java.util.Arrays.copyOf(head, count));
    }
}
