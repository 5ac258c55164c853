/*
 * Holds the replacement characters and the index reached in them.
 */
package app.render;

/**
 * The characters put in place of bytes that cannot be decoded, with the position reached in
 * them.
 */
public final class DecoderReplacement {
    public char[] chars;
    public int position;
}
