/*
 * Static check that throws IllegalArgumentException, with no message, when a condition is false.
 */
package media;

/**
 * Argument checks.
 */
public final class Assert {
    private Assert() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
