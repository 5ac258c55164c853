package app.render;

import java.io.ByteArrayOutputStream;

/**
 * Turns the text of an RTF destination into the value it stands for.
 */
public final class Resolver2 {
    /**
     * How deep in nested destinations the text being resolved is; 0 in the main text.
     */
    public int nesting;

    /**
     * Writes the bytes that pairs of hex digits give; characters other than hex digits, such as
     * line breaks, are passed over, and an odd last digit is dropped.
     */
    public static void resolve(String hex, ByteArrayOutputStream target) {
        int high = -1;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                continue;
            }
            if (high < 0) {
                high = digit;
            } else {
                target.write(high << 4 | digit);
                high = -1;
            }
        }
    }
}
