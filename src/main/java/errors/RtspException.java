/*
 * IOException that only wraps a cause, so RTSP failures take the I/O error path.
 */
package errors;

import java.io.IOException;

/**
 * An RTSP session failed; the cause says why.
 */
public class RtspException extends IOException {
    public RtspException(Throwable cause) {
        super(cause);
    }
}
