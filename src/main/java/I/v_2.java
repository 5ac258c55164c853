/*
 * Track sink taking a format through d, sample bytes through e, and each sample's timing and size
 * through b.
 */
package I;

import B.PermissionCallback;

/**
 * Receives the format, sample data and sample metadata of one track.
 */
public interface v_2 {
    void d(PermissionCallback format);

    /** Takes length bytes of sample data from data. */
    void e(int length, rtf.x_2 data);

    /** Ends a sample of size bytes at timeUs; offset is where it ends before the data written last. */
    void b(long timeUs, int flags, int size, int offset, F.c cryptoData);
}
