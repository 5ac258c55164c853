package app.util;

import java.io.OutputStream;

/**
 * Where a document is saved to: a stream.
 */
public final class OutputTarget {
    public final OutputStream stream;

    public OutputTarget(OutputStream stream) {
        this.stream = stream;
    }
}
