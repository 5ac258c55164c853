/*
 * Adapts the platform frame-rendered callback to h_2.
 */
package U;

import android.media.MediaCodec;

import F0.h_2;

/**
 * Passes the frames a platform codec renders on to the listener of the codec adapter that wraps
 * it (kind 1).
 */
public final class a_2 implements MediaCodec.OnFrameRenderedListener {
    public final k_2 adapter;
    public final h_2 listener;
    public final int kind;

    public a_2(k_2 adapter, h_2 listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // The adapter is passed in place of the platform MediaCodec, so listeners work with k_2
        // only.
        listener.a(adapter, presentationTimeUs, nanoTime);
    }
}
