/*
 * Maps type codes to writable types and detects a type from leading bytes.
 */
package app.render;

/**
 * Image type codes: 0 no image, 1 unknown, 2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 BMP, 8 EPS,
 * 9 WebP, 10 GIF.
 */
public final class ImageTypes {
    private ImageTypes() {
    }

    /**
     * The type an image is written as: EMF, WMF, JPEG, PNG and BMP stay, anything else becomes PNG.
     */
    public static int normalize(int type) {
        // Types 2, 3, 5, 6 and 7 pass through; everything else, including 0 and 10, becomes 6.
        switch (type) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                return type;
            default:
                return 6;
        }
    }

    /**
     * The type that the first bytes of data show.
     */
    public static int detect(byte[] data) {
        // Null or empty data gives 0; non-empty data that matches no check gives 1.
        if (data == null || data.length == 0) {
            return 0;
        }
        if (startsWith(data, 0x89, 'P', 'N', 'G')) {
            return 6;
        }
        if (startsWith(data, 0xff, 0xd8)) {
            return 5;
        }
        if (startsWith(data, 'B', 'M')) {
            return 7;
        }
        if (startsWith(data, 'G', 'I', 'F', '8')) {
            return 10;
        }
        if (startsWith(data, 0xd7, 0xcd, 0xc6, 0x9a) || startsWith(data, 1, 0, 9, 0)) {
            return 3;
        }
        // Needs more than 44 bytes: the first is 1 and bytes 40 to 43 read " EMF".
        if (data.length > 44 && data[0] == 1 && data[40] == ' ' && data[41] == 'E' && data[42] == 'M' && data[43] == 'F') {
            return 2;
        }
        return 1;
    }

    private static boolean startsWith(byte[] data, int... prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            // & 0xff turns a byte into 0 to 255 so it can equal prefix values above 127, such as
            // 0x89; shorter data returns false before any indexing.
            if ((data[i] & 0xff) != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
