/*
 * Static helpers over raw picture bytes. detectType checks signatures at the start of the array,
 * and isWmf and isEmf test the two metafile layouts. wrap prepends a 22-byte placeable header
 * built from an ImageInfo. Multibyte fields are read and written low byte first.
 */
package pdf;

/**
 * Tells picture formats apart by their first bytes, checks that data can be read as a picture,
 * and puts the size header in front of a Windows metafile.
 */
public final class PictureData {
    public static final int UNKNOWN = 0;
    public static final int PNG = 1;
    public static final int JPEG = 2;
    public static final int EMF = 3;
    public static final int BMP = 4;
    public static final int GIF = 5;
    public static final int WMF = 9;

    private PictureData() {
    }

    public static int detectType(byte[] data) {
        // Metafiles are tested first. An EMF begins with the 32-bit record type 1, whose second
        // short is 0 rather than 9, so it never passes the bare WMF test.
        if (isWmf(data)) {
            return WMF;
        }
        if (isEmf(data)) {
            return EMF;
        }
        // Bytes are signed in Java, so 0x89 and 0xFF are masked before comparing; unmasked,
        // data[0] would be -119 and never equal 0x89.
        if (data.length >= 4 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return PNG;
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
            return JPEG;
        }
        if (data.length >= 2 && data[0] == 'B' && data[1] == 'M') {
            return BMP;
        }
        if (data.length >= 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return GIF;
        }
        return UNKNOWN;
    }

    /**
     * A metafile with the placeable header (key 9AC6CDD7) or a bare one (type 1 or 2, header
     * size 9 words).
     */
    public static boolean isWmf(byte[] data) {
        // readInt shifts the high half into the sign bit, so its result equals the negative int
        // this literal stands for.
        if (data.length >= 4 && readInt(data, 0) == 0x9AC6CDD7) {
            return true;
        }
        // 18 bytes is the 9-word header this test names.
        return data.length >= 18 && (readShort(data, 0) == 1 || readShort(data, 0) == 2) && readShort(data, 2) == 9;
    }

    /**
     * An enhanced metafile: record type 1 and the " EMF" signature at byte 40.
     */
    public static boolean isEmf(byte[] data) {
        return data.length >= 44 && readInt(data, 0) == 1 && data[40] == ' ' && data[41] == 'E' && data[42] == 'M'
                && data[43] == 'F';
    }

    /**
     * Checks that the data starts with a header of at least six bytes.
     */
    public static void read(ByteSink sink) {
        if (sink.length() < 6) {
            throw new IllegalStateException("The picture header is cut short.");
        }
    }

    /**
     * Whether the data is a picture of a known format.
     */
    public static boolean validate(ByteSink sink) {
        // The whole sink is copied into an array before detection.
        byte[] data = sink.toByteArray();
        return detectType(data) != UNKNOWN;
    }

    /**
     * Puts a placeable header in front of a bare metafile, its bounds from info (width and height
     * in units of info's resolution per inch); a metafile that has one is returned as it is.
     */
    public static byte[] wrap(byte[] data, ImageInfo info) {
        if (data.length >= 4 && readInt(data, 0) == 0x9AC6CDD7) {
            return data;
        }
        // Ten 16-bit words plus a checksum word: the two halves of the key, three zeros, width,
        // height, the rounded horizontal resolution and two zeros. Each value is masked to 16
        // bits, so a width of 70000 wraps to 4464.
        byte[] header = new byte[22];
        int[] words = { 0xCDD7, 0x9AC6, 0, 0, 0, info.width & 0xFFFF, info.height & 0xFFFF,
                (int) Math.round(info.horizontalResolution) & 0xFFFF, 0, 0 };
        int checksum = 0;
        for (int i = 0; i < words.length; i++) {
            header[i * 2] = (byte) words[i];
            header[i * 2 + 1] = (byte) (words[i] >> 8);
            // The checksum is the XOR of the ten words: width and height 100 with resolution 96
            // give 0xCDD7 ^ 0x9AC6 ^ 0x60 = 0x5771.
            checksum ^= words[i];
        }
        header[20] = (byte) checksum;
        header[21] = (byte) (checksum >> 8);
        byte[] result = new byte[22 + data.length];
        System.arraycopy(header, 0, result, 0, 22);
        System.arraycopy(data, 0, result, 22, data.length);
        return result;
    }

    /**
     * The little-endian unsigned 16-bit value at offset.
     */
    public static int readShort(byte[] data, int offset) {
        // Masking keeps a byte such as 0xC6 from sign-extending; bytes 0x34, 0x12 give 0x1234.
        // offset + 1 must be inside the array.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    private static int readInt(byte[] data, int offset) {
        return readShort(data, offset) | readShort(data, offset + 2) << 16;
    }
}
