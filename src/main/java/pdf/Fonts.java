/*
 * Fills a static map from flat pairs of charset and code page, read two at a time, so 238 maps to
 * 1250 and 128 to 932.
 */
package pdf;

/**
 * Font charsets: the Windows code page of each RTF and Windows font charset.
 */
public abstract class Fonts {
    public static final ImageList charsetMap = new ImageList();

    static {
        int[] pairs = {0, 1252, 2, 42, 77, 10000, 128, 932, 129, 949, 130, 1361, 134, 936, 136, 950, 161, 1253, 162, 1254, 163, 1258, 177, 1255, 178, 1256, 186, 1257, 204, 1251, 222, 874, 238, 1250, 254, 437, 255, 850};
        for (int i = 0; i < pairs.length; i += 2) {
            charsetMap.put(pairs[i], pairs[i + 1]);
        }
    }
}
