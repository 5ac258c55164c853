/*
 * Loads picture bytes and derives their size, either from a metafile header or from the image
 * reader; data and size change together, and only on success.
 */
package app.render;

import pdf.ImageInfo;
import pdf.ImageReader;
import pdf.PictureData;

/**
 * The picture of a shape: its bytes, its size read from them, and the colours of its four
 * borders (palette, by side: 0 bottom, 1 left, 2 right, 3 top).
 */
public final class ImageStore {
    public final ColorTable palette = new ColorTable();
    private byte[] data;
    /**
     * All zeros, so hasSize is false until a load succeeds.
     */
    private ImageSize size = new ImageSize(0, 0, 0, 0);

    public final ColorTable getPalette() {
        return this.palette;
    }

    public final ImageSize getSize() {
        return this.size;
    }

    public final boolean hasData() {
        return this.data != null;
    }

    public final byte[] getData() {
        return this.data;
    }

    /**
     * Keeps the picture and reads its size: a placeable metafile gives it in its header, other
     * pictures in pixels and dots per inch. Returns whether the bytes could be read as a
     * picture.
     */
    public final boolean load(byte[] bytes) {
        // Null or empty input fails without touching any earlier picture.
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        // The length check keeps the header reads, the last at offset 14, inside the array.
        if (PictureData.isWmf(bytes) && bytes.length >= 22 && (bytes[0] & 0xFF) == 0xD7) {
            int inch = PictureData.readShort(bytes, 14);
            int width = PictureData.readShort(bytes, 10) - PictureData.readShort(bytes, 6);
            // Differences of header values, made positive so reversed corners still give a size; a
            // width of 2880 with inch 1440 comes to 2 inches.
            int height = PictureData.readShort(bytes, 12) - PictureData.readShort(bytes, 8);
            this.data = bytes;
            this.size = new ImageSize(Math.abs(width), inch, Math.abs(height), inch);
            return true;
        }
        try {
            // data and size are set only after readInfo returns, so a RuntimeException leaves both
            // unchanged and gives false.
            ImageInfo info = ImageReader.readInfo(bytes);
            this.data = bytes;
            this.size = new ImageSize(info.width, info.horizontalResolution, info.height, info.verticalResolution);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
