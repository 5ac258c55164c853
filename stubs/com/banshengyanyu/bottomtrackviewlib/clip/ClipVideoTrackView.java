// Stand-in for the clip track of the banshengyanyu bottom track view (not in any registry): a bar for the
// video's length with a left and a right slider that the user drags to choose the range to keep; each
// move is reported to the ClipTrackListener. It draws no video frames.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipTrackListener;

public class ClipVideoTrackView extends View {
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    TrackModel.ClipVideoMode mClipVideoMode;
    TrackModel.ClipMode mClipMode;
    ClipTrackListener mListener;
    private long mTotal;
    private long mStart;
    private long mEnd;
    private int mDragging = NONE;
    private final float mSliderWidth;
    private final float mBorderWidth;
    private final Paint mTrackPaint = new Paint();
    private final Paint mRangePaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mGripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipVideoTrackView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mSliderWidth = 14 * density;
        mBorderWidth = 3 * density;
        mTrackPaint.setColor(0xFF3A3A3A);
        mRangePaint.setColor(0x33FFFFFF);
        mBorderPaint.setColor(Color.WHITE);
        mGripPaint.setColor(Color.WHITE);
        mGripPaint.setStrokeWidth(2 * density);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    void setVideo(long total, long clipLength, String videoPath) {
        mTotal = Math.max(0, total);
        mStart = 0;
        mEnd = Math.max(0, Math.min(clipLength, mTotal));
        invalidate();
    }

    /** Sets the range (kept inside the length, start before end) and reports the slider(s) that moved. */
    void moveSliders(long start, long end) {
        if (mClipMode != TrackModel.ClipMode.CLIP || mTotal <= 0) {
            return;
        }
        long minGap = mTotal / 100;
        start = Math.max(0, Math.min(start, mTotal - minGap));
        end = Math.max(start + minGap, Math.min(end, mTotal));
        boolean leftMoved = start != mStart;
        boolean rightMoved = end != mEnd;
        mStart = start;
        mEnd = end;
        invalidate();
        if (mListener == null) {
            return;
        }
        if (leftMoved) {
            mListener.clipLeftSliderChange(mStart, mStart, mEnd, mEnd - mStart, mTotal);
        }
        if (rightMoved) {
            mListener.clipRightSliderChange(mEnd, mStart, mEnd, mEnd - mStart, mTotal);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + mSliderWidth;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - mSliderWidth - trackLeft());
    }

    private float timeToX(long time) {
        return mTotal <= 0 ? trackLeft() : trackLeft() + time * trackWidth() / mTotal;
    }

    private long xToTime(float x) {
        return (long) ((x - trackLeft()) * mTotal / trackWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(trackLeft(), top, trackLeft() + trackWidth(), bottom, mTrackPaint);
        if (mClipMode != TrackModel.ClipMode.CLIP || mTotal <= 0) {
            return;
        }
        float xs = timeToX(mStart);
        float xe = timeToX(mEnd);
        canvas.drawRect(xs, top, xe, bottom, mRangePaint);
        canvas.drawRect(xs, top, xe, top + mBorderWidth, mBorderPaint);
        canvas.drawRect(xs, bottom - mBorderWidth, xe, bottom, mBorderPaint);
        canvas.drawRect(xs - mSliderWidth, top, xs, bottom, mBorderPaint);
        canvas.drawRect(xe, top, xe + mSliderWidth, bottom, mBorderPaint);
        float gripTop = top + (bottom - top) / 3;
        float gripBottom = bottom - (bottom - top) / 3;
        canvas.drawLine(xs - mSliderWidth / 2, gripTop, xs - mSliderWidth / 2, gripBottom, mGripPaint);
        canvas.drawLine(xe + mSliderWidth / 2, gripTop, xe + mSliderWidth / 2, gripBottom, mGripPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mClipVideoMode != TrackModel.ClipVideoMode.OPERATION || mClipMode != TrackModel.ClipMode.CLIP
                        || mTotal <= 0) {
                    return false;
                }
                float toLeft = Math.abs(x - (timeToX(mStart) - mSliderWidth / 2));
                float toRight = Math.abs(x - (timeToX(mEnd) + mSliderWidth / 2));
                float reach = mSliderWidth * 1.5f;
                if (Math.min(toLeft, toRight) > reach) {
                    return false;
                }
                mDragging = toLeft <= toRight ? LEFT : RIGHT;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == LEFT) {
                    moveSliders(xToTime(x + mSliderWidth / 2), mEnd);
                } else if (mDragging == RIGHT) {
                    moveSliders(mStart, xToTime(x - mSliderWidth / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
