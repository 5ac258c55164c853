package app.render;

import java.io.ByteArrayOutputStream;

/**
 * Turns the text of an RTF destination into the value it stands for.
 */
public final class Resolver2 {
    /**
     * The Word shading patterns of 0%, 5%, 10%, 20%, 25%, 30%, 40%, 50%, 60%, 70%, 75%, 80%, 90% and
     * 100%, with those percentages.
     */
    private static final int[] PATTERNS = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1};
    private static final int[] PERCENTS = {0, 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90, 100};

    /**
     * Sets the pattern that comes nearest the shading of the token's parameter, given in hundredths
     * of a percent (\clshdng2500 is 25%).
     */
    public static void applyShading(CodeBlockFormat format, RtfToken token) {
        int percent = token.getParameter() / 100;
        int best = 0;
        for (int i = 1; i < PERCENTS.length; i++) {
            if (Math.abs(PERCENTS[i] - percent) < Math.abs(PERCENTS[best] - percent)) {
                best = i;
            }
        }
        format.setPattern(PATTERNS[best]);
    }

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
