// Stand-in for ScrollClipVideoTrackView of the banshengyanyu bottom track view (not in any registry): the
// clip track under a video; it holds the ClipVideoTrackView on which the user drags the range sliders.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipTrackListener;

public class ScrollClipVideoTrackView extends FrameLayout {
    private final ClipVideoTrackView mTrackView;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackView = new ClipVideoTrackView(context);
        addView(mTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        mTrackView.mClipVideoMode = mode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        mTrackView.mClipMode = mode;
    }

    /**
     * Sets the video's total length and selects the range 0..clipLength, in the unit of the listener's
     * times; the track draws no frames of videoPath.
     */
    public void a(long totalLength, long clipLength, String videoPath) {
        mTrackView.setVideo(totalLength, clipLength, videoPath);
    }

    public void setClipVideoListener(ClipTrackListener listener) {
        mTrackView.mListener = listener;
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mTrackView;
    }

    /** Moves the sliders to this range as a drag would, reporting each slider that moved. */
    public void setClipRange(long start, long end) {
        mTrackView.moveSliders(start, end);
    }
}
