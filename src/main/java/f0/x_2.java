/*
 * Callback interface for media-source load and format events; every method gets the window index
 * and media period id first, then the event data, as w_2 supplies them.
 */
package f0;

import java.io.IOException;

/**
 * Told about the loads of a media source and the format changes of its media.
 */
public interface x_2 {
    void onLoadStarted(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, n_2 mediaLoadData);

    void onLoadCompleted(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, n_2 mediaLoadData);

    void onLoadCanceled(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, n_2 mediaLoadData);

    void onLoadError(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, n_2 mediaLoadData, IOException error,
            boolean wasCanceled);

    /**
     * The last two callbacks carry no load info, only the media data affected.
     */
    void onUpstreamDiscarded(int windowIndex, r_2 mediaPeriodId, n_2 mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, r_2 mediaPeriodId, n_2 mediaLoadData);
}
