package pdf;

/**
 * Text and stream helpers of the page writers.
 */
public final class Util {
    private Util() {
    }

    public static String format(String pattern, Object[] args) {
        return Strings.format(pattern, args);
    }

    public static boolean hasText(String text) {
        return Strings.hasText(text);
    }

    /**
     * Copies what is left of from, from its position, into to.
     */
    public static void copyStream(ByteStream from, ByteStream to) {
        byte[] buffer = new byte[8192];
        for (int n = from.read(buffer, 0, buffer.length); n > 0; n = from.read(buffer, 0, buffer.length)) {
            to.write(buffer, 0, n);
        }
    }
}
