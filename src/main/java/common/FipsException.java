/*
 * An unchecked exception, so it needs no declaration; the kind argument is not kept.
 */
package common;

/**
 * A file needs an algorithm that is not on the FIPS approved list while only approved ones may run.
 */
public class FipsException extends RuntimeException {
    public FipsException(String message, int kind) {
        super(message);
    }
}
