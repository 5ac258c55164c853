/*
 * Extends BufferedOutputStream so that one buffer serves one stream after another: reset points
 * the inherited out field at a new stream.
 */
package app.store;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * A buffered output stream that can be pointed at another stream once its last one is closed, so
 * that its buffer is kept.
 */
public final class ReusableOutputStream extends BufferedOutputStream {
    public ReusableOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Writes on to out from now on, with the buffer empty.
     */
    public final void reset(OutputStream out) {
        // The old stream is no longer written to after this, and it is not flushed or closed here.
        this.out = out;
        // Setting count to 0 drops any bytes still in the buffer, so flush before reset to keep
        // them.
        this.count = 0;
    }
}
