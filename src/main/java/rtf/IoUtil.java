/*
 * Static stream helpers and shared constants.
 */
package rtf;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class IoUtil {
    /**
     * Shared, so an empty result needs no new allocation.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /**
     * The Android API level the code runs on.
     */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    /**
     * Closes without throwing; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            // A null closeable is skipped, so callers can pass a stream that was never opened.
            // Only IOException is swallowed; a RuntimeException from close still propagates.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // Nothing more can be done with the stream.
        }
    }
}
