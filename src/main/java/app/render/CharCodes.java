/*
 * Shared mutable set of breakable token codes; it starts empty, and nothing in this class adds to
 * it.
 */
package app.render;

import java.util.HashSet;

/**
 * The codes of the tokens a line may break after.
 */
public final class CharCodes {
    public static final HashSet<Integer> BREAKABLE = new HashSet<>();

    private CharCodes() {
    }

    public static boolean isBreakable(int code) {
        // A code not in the set gives false.
        return BREAKABLE.contains(code);
    }
}
