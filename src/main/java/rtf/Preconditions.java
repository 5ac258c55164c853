/*
 * Holds a single check that throws IllegalStateException when its condition is false.
 */
package rtf;

/**
 * Argument and state checks.
 */
public final class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
