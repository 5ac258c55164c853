/*
 * Starts as an empty array, so it holds nothing until a larger array is put in chars.
 */
package pdf;

/**
 * A fixed buffer of characters, written by position.
 */
public final class CharBuffer {
    public char[] chars = new char[0];
}
