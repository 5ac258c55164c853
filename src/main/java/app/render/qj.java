/*
 * Decides which styles reach the style sheet, which header or footer keyword a story kind uses,
 * and which font slot a character takes.
 */
package app.render;

/**
 * Style and story helpers.
 */
public final class qj {
    /** True when the style is written to the style sheet: it has a name. */
    public static boolean h(V2_2 style) {
        return style != null && style.v != null && !style.v.isEmpty();
    }

    /**
     * Maps a header or footer kind (see K1_2) to its keyword slot: 0 \headerl, 1 \header,
     * 2 \footerl, 3 \footer, 4 \headerf, 5 \footerf.
     */
    public static int j(int kind) {
        // For example, kind 1 goes to slot 4 (\headerf) and kind 5 to slot 2 (\footerl); any
        // unlisted kind falls back to slot 1 (\header).
        switch (kind) {
            case 1:
                return 4;
            case 2:
                return 0;
            case 4:
                return 5;
            case 5:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * How a character picks its font: 1 from the complex-script font (right-to-left and other
     * complex scripts), 0 by the run's font hint (spaces, digits and punctuation shared by
     * scripts), 2 from the other fonts.
     */
    public static int b(char c) {
        // These ranges are the Hebrew, Arabic and neighbouring right-to-left Unicode blocks and
        // their presentation forms, so U+05D0 gives 1.
        if (c >= 0x0590 && c <= 0x08FF || c >= 0xFB1D && c <= 0xFDFF || c >= 0xFE70 && c <= 0xFEFF) {
            return 1;
        }
        // ASCII digits, spaces and punctuation give 0, while ASCII letters fall through to 2. A
        // non-ASCII symbol such as U+20AC also gives 2.
        if (c < 0x80 && !Character.isLetter(c)) {
            return 0;
        }
        return 2;
    }
}
