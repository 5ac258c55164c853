/*
 * Only count is given at construction; chars start as null and position as 0 until the caller sets
 * them.
 */
package app.render;

/**
 * The characters put in place of one that cannot be encoded, with the position reached in them
 * and the count of characters replaced so far.
 */
public final class EncoderReplacement {
    public char[] chars;
    public int position;
    public int count;

    public EncoderReplacement(int count) {
        this.count = count;
    }
}
