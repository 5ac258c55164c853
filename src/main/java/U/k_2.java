/*
 * Abstracts a codec behind one interface; the input and output buffer cycles follow the indices
 * that p and r hand out, and each index goes back through v, k, s or o.
 */
package U;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * A media codec as the player drives it: input buffers are dequeued (p), filled (i) and queued
 * (v, or k when encrypted); output buffers are dequeued (r), read (t) and released (s, or o at a
 * render time).
 */
public interface k_2 {
    MediaFormat f();

    void flush();

    void h(int scalingMode);

    ByteBuffer i(int index);

    void j(Surface surface);

    /**
     * The encrypted counterpart of v, taking the sample's CryptoInfo holder.
     */
    void k(int index, F.c info, long presentationTimeUs);

    void l(F0.h_2 listener, Handler handler);

    void m(Bundle params);

    void o(int index, long renderTimeNs);

    /** The index of a free input buffer, or -1. */
    int p();

    /** The index of a filled output buffer, or a negative status code. */
    int r(MediaCodec.BufferInfo info);

    void release();

    /**
     * render chooses whether the released buffer is shown.
     */
    void s(int index, boolean render);

    ByteBuffer t(int index);

    void v(int index, int size, long presentationTimeUs, int flags);
}
