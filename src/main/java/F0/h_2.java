/*
 * Callback with the wrapping codec adapter, the frame's presentation time in microseconds and the
 * render time in nanoseconds.
 */
package F0;

import U.k_2;

/**
 * Told when a codec has rendered an output frame to its surface.
 */
public interface h_2 {
    void a(k_2 codec, long presentationTimeUs, long nanoTime);
}
