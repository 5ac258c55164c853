/*
 * Groups the checked exceptions the cipher streams raise; WrappedException carries any other
 * failure as its cause.
 */
package pdf;

import java.io.IOException;

/**
 * Checked errors of the cipher streams.
 */
public abstract class CipherErrors {
    /**
     * Any other failure while finishing, passed on as an IOException.
     */
    public static final class WrappedException extends IOException {
        public WrappedException(Throwable cause) {
            super(cause);
        }
    }
}
