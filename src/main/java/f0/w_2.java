/*
 * Fans media-source events out to registered listeners: each public method wraps one x_2 callback
 * in a lambda, and dispatch posts it to every entry's handler. Listeners therefore run
 * asynchronously on their own threads and always receive this dispatcher's window index a and
 * period id b. mediaTimeOffsetMs is only stored; the load data passes through unchanged.
 */
package f0;

import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands the events of the media period b in window a to the listeners in c, each on its handler's
 * thread; mediaTimeOffsetMs is the offset of the period's media times in the window.
 */
public final class w_2 {
    public final int a;
    public final r_2 b;
    /**
     * A CopyOnWriteArrayList, so the loop in dispatch walks a snapshot and is not disturbed by
     * adds or removes on other threads.
     */
    public final CopyOnWriteArrayList<Entry> c;
    public final long mediaTimeOffsetMs;

    /** A listener and the handler to call it on. */
    public static final class Entry {
        public final Handler handler;
        public final x_2 listener;

        public Entry(Handler handler, x_2 listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /**
     * b may be null, as it is for the source-level dispatcher that m_2 keeps in c.
     */
    public w_2(CopyOnWriteArrayList<Entry> listeners, int windowIndex, r_2 mediaPeriodId, long mediaTimeOffsetMs) {
        this.c = listeners;
        this.a = windowIndex;
        this.b = mediaPeriodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    private void dispatch(Consumer<x_2> event) {
        for (Entry entry : c) {
            // entry is captured per iteration, so each posted task calls its own listener; with no
            // entries nothing is posted.
            entry.handler.post(() -> event.accept(entry.listener));
        }
    }

    public void m(i_2 loadInfo, n_2 mediaLoadData) {
        dispatch(listener -> listener.onLoadStarted(a, b, loadInfo, mediaLoadData));
    }

    public void h(i_2 loadInfo, n_2 mediaLoadData) {
        dispatch(listener -> listener.onLoadCompleted(a, b, loadInfo, mediaLoadData));
    }

    public void e(i_2 loadInfo, n_2 mediaLoadData) {
        dispatch(listener -> listener.onLoadCanceled(a, b, loadInfo, mediaLoadData));
    }

    /**
     * error and wasCanceled are handed over as given; whether loading goes on is not decided here.
     */
    public void k(i_2 loadInfo, n_2 mediaLoadData, IOException error, boolean wasCanceled) {
        dispatch(listener -> listener.onLoadError(a, b, loadInfo, mediaLoadData, error, wasCanceled));
    }

    public void n(n_2 mediaLoadData) {
        dispatch(listener -> listener.onUpstreamDiscarded(a, b, mediaLoadData));
    }

    public void c(n_2 mediaLoadData) {
        dispatch(listener -> listener.onDownstreamFormatChanged(a, b, mediaLoadData));
    }
}
