/*
 * Compares fixed signature bytes at the start of the data, in order, and returns the code of the
 * first match. Input shorter than four bytes is always 0.
 */
package app.util;

/**
 * Tells the format of image data from its first bytes: 2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG,
 * 7 BMP, 8 TIFF, 9 GIF; 0 unknown.
 */
public final class ImageTypes {
    private ImageTypes() {
    }

    public static int detect(byte[] data) {
        if (data == null || data.length < 4) {
            return 0;
        }
        // The first two bytes are masked to 0..255 so they compare correctly with constants above
        // 127. Bytes two and three stay signed and are masked only where a constant needs it.
        int b0 = data[0] & 0xFF;
        int b1 = data[1] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8) {
            return 5;
        }
        if (b0 == 0x89 && b1 == 'P' && data[2] == 'N' && data[3] == 'G') {
            return 6;
        }
        if (b0 == 'G' && b1 == 'I' && data[2] == 'F') {
            return 9;
        }
        if (b0 == 'B' && b1 == 'M') {
            return 7;
        }
        if (b0 == 'I' && b1 == 'I' || b0 == 'M' && b1 == 'M') {
            return 8;
        }
        // EMF needs 44 bytes. Its third byte is 0, while a plain WMF header has 9 there, so the
        // two checks never both match.
        if (data.length >= 44 && b0 == 1 && b1 == 0 && data[2] == 0 && data[3] == 0 && data[40] == ' ' && data[41] == 'E'
                && data[42] == 'M' && data[43] == 'F') {
            return 2;
        }
        // Placeable WMF key, or a plain WMF header (type 1 or 2, header size 9).
        if (b0 == 0xD7 && b1 == 0xCD && (data[2] & 0xFF) == 0xC6 && (data[3] & 0xFF) == 0x9A
                || (b0 == 1 || b0 == 2) && b1 == 0 && data[2] == 9 && data[3] == 0) {
            return 3;
        }
        // PICT: a 512-byte header, then the picture size and frame, then version opcode 0x0011.
        if (data.length >= 524 && data[522] == 0 && data[523] == 0x11) {
            return 4;
        }
        return 0;
    }
}
