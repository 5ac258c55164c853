/*
 * A single static slot; each record overwrites the error held before.
 */
package pdf;

/**
 * Keeps the last error met.
 */
public abstract class ExceptionUtil {
    public static Exception last;

    public static void record(Exception error) {
        last = error;
    }
}
