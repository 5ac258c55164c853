/*
 * Fail-fast guards: checkNotNull throws NullPointerException on null and otherwise returns its
 * argument for inline use, and checkState throws IllegalStateException on false.
 */
package common;

/**
 * Argument and state checks that fail fast.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
