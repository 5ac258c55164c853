/*
 * A closed range of heading levels; ANY covers all nine.
 */
package app.render;

/**
 * The heading levels, 1 to 9, that a contents scan takes.
 */
public final class EmitMask {
    public static final EmitMask ANY = new EmitMask(1, 9);

    public final int first;
    public final int last;

    public EmitMask(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /**
     * A static check of the 1-to-9 range, independent of any mask's bounds.
     */
    public static boolean isValid(int level) {
        return level >= 1 && level <= 9;
    }

    public boolean contains(int level) {
        // Both ends are inclusive: a mask from 2 to 4 contains 2, 3 and 4, but not 5.
        return level >= this.first && level <= this.last;
    }
}
