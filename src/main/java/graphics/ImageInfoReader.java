/*
 * Reads width and height without decoding pixels, using a fast path for PNG and falling back to
 * BitmapFactory bounds decoding for everything else.
 */
package graphics;

import android.graphics.BitmapFactory;
import pdf.ImageInfo;

/**
 * Reads the pixel size of encoded image bytes: PNG from its header, other formats by decoding the
 * bounds.
 */
public abstract class ImageInfoReader {
    public static ImageInfo read(byte[] data) {
        if (data.length >= 24 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            // In a PNG, the IHDR chunk's big-endian width and height sit at offsets 16 and 20,
            // which is why at least 24 bytes are required.
            return new ImageInfo(readInt(data, 16), readInt(data, 20));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Bytes that BitmapFactory cannot read leave both sizes at -1.
        return new ImageInfo(options.outWidth, options.outHeight);
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }
}
