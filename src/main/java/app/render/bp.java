/*
 * Gives run properties their defaults by overriding defaultValue: 20 half-points for size, a Times
 * New Roman Hh for each of the four fonts, false and zero for the math keys, and null for
 * everything else. The getters cast whatever B or e returns.
 */
package app.render;

/**
 * Run properties. Keys: 40 bold, 50 italic, 60 strike, 70 caps, 80 small caps, 90 outline,
 * 100 shadow, 130 hidden (gJ), 140 underline, 150 colour (pdf.D7), 190 size in half-points,
 * 200 spacing, 210 raise, 220 language, 230 to 233 the ASCII, high ANSI, East Asian and
 * complex-script fonts (Hh), 600 math normal text, 720 math script, 730 math style, 740 math
 * break (ly), 880 revision group (vH).
 */
public final class bp extends NI {
    /** The name of the default font. */
    public static String f1() {
        return "Times New Roman";
    }

    @Override
    protected Object defaultValue(int key) {
        switch (key) {
            case 190:
                // 20 half-points is a 10-point size.
                return 20;
            case 230:
            case 231:
            case 232:
            case 233:
                // A new Hh is built on every call here.
                return new Hh(f1());
            case 600:
                return Boolean.FALSE;
            case 720:
            case 730:
                return 0;
            default:
                return null;
        }
    }

    public final Hh d1() {
        return (Hh) B(230);
    }

    public final Hh b1() {
        return (Hh) B(231);
    }

    /** The East Asian font, or null when none is set. */
    public final Hh c1() {
        // Unlike the other font getters, this one reads with e instead of B.
        return (Hh) e(232);
    }

    public final Hh a1() {
        return (Hh) B(233);
    }

    public final boolean i1() {
        // Unboxing throws a NullPointerException if B gives null.
        return (Boolean) B(600);
    }

    /** The ASCII font. */
    public final Hh d0() {
        // Reads the same key as d1.
        return (Hh) B(230);
    }

    public final void E0(Hh font) {
        v(230, font);
    }

    /** The size in half-points. */
    public final Integer e0() {
        return (Integer) B(190);
    }

    public final void F0(Integer size) {
        v(190, size);
    }
}
