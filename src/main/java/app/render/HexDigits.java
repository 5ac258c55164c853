package app.render;

/**
 * The hexadecimal digits in upper case.
 */
public abstract class HexDigits {
    /**
     * Index this array with a value from 0 to 15 to get its digit, so 10 gives 'A'.
     */
    public static final char[] CHARS = "0123456789ABCDEF".toCharArray();
}
