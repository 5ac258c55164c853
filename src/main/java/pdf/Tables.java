package pdf;

/**
 * Shared character tables: the hex digits.
 */
public final class Tables {
    public static final char[] chars = "0123456789ABCDEF".toCharArray();

    private Tables() {
    }
}
