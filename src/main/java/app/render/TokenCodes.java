/*
 * Two shared sets of codes for line breaking; both start empty here, so isOpening and isClosing
 * answer false until codes are added.
 */
package app.render;

import java.util.HashSet;

/**
 * The codes of the tokens that open and close a group, which a line should not end with or
 * start with.
 */
public final class TokenCodes {
    public static final HashSet<Integer> OPENING = new HashSet<>();
    public static final HashSet<Integer> CLOSING = new HashSet<>();

    private TokenCodes() {
    }

    public static boolean isOpening(int code) {
        return OPENING.contains(code);
    }

    public static boolean isClosing(int code) {
        return CLOSING.contains(code);
    }
}
