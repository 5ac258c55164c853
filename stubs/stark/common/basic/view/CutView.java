// Stand-in for the stark framework's CutView (stark.common.basic, not in any registry): draws a crop
// frame over its area that the user drags by its edges and corners or moves as a whole; setMargin puts
// the frame at an inset from the area's edges.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_TOP = 2;
    private static final int EDGE_RIGHT = 4;
    private static final int EDGE_BOTTOM = 8;

    /** The frame, in pixels from the top-left of the drawable area (inside the padding). */
    private final RectF mFrame = new RectF();
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSlop;
    private final float mMinSize;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;
    private int mDragEdges;
    private boolean mDragMove;
    private float mLastX;
    private float mLastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = 24 * density;
        mMinSize = 48 * density;
        mShadePaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(4 * density);
    }

    /** {left, top, right, bottom} of the frame, in pixels from the top-left of the drawable area. */
    public float[] getCutArr() {
        return new float[]{mFrame.left, mFrame.top, mFrame.right, mFrame.bottom};
    }

    /** Width of the drawable area (the view without its padding). */
    public int getRectWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public int getRectHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /** Puts the frame at these insets from the edges of the drawable area. */
    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    private void resetFrame() {
        int width = getRectWidth();
        int height = getRectHeight();
        float left = clamp(mMarginLeft, 0, width);
        float top = clamp(mMarginTop, 0, height);
        mFrame.set(left, top, clamp(width - mMarginRight, left, width), clamp(height - mMarginBottom, top, height));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getRectWidth();
        int height = getRectHeight();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, width, mFrame.top, mShadePaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mShadePaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mBorderPaint);
        float c = Math.min(mTouchSlop, Math.min(mFrame.width(), mFrame.height()) / 2);
        drawCorner(canvas, mFrame.left, mFrame.top, c, c);
        drawCorner(canvas, mFrame.right, mFrame.top, -c, c);
        drawCorner(canvas, mFrame.left, mFrame.bottom, c, -c);
        drawCorner(canvas, mFrame.right, mFrame.bottom, -c, -c);
        canvas.restore();
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, mCornerPaint);
        canvas.drawLine(x, y, x, y + dy, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragEdges = edgesAt(x, y);
                mDragMove = mDragEdges == 0 && mFrame.contains(x, y);
                mLastX = x;
                mLastY = y;
                if (mDragEdges == 0 && !mDragMove) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragEdges = 0;
                mDragMove = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int edgesAt(float x, float y) {
        boolean inY = y > mFrame.top - mTouchSlop && y < mFrame.bottom + mTouchSlop;
        boolean inX = x > mFrame.left - mTouchSlop && x < mFrame.right + mTouchSlop;
        int edges = 0;
        if (inY && Math.abs(x - mFrame.left) < mTouchSlop) {
            edges |= EDGE_LEFT;
        } else if (inY && Math.abs(x - mFrame.right) < mTouchSlop) {
            edges |= EDGE_RIGHT;
        }
        if (inX && Math.abs(y - mFrame.top) < mTouchSlop) {
            edges |= EDGE_TOP;
        } else if (inX && Math.abs(y - mFrame.bottom) < mTouchSlop) {
            edges |= EDGE_BOTTOM;
        }
        return edges;
    }

    private void drag(float dx, float dy) {
        int width = getRectWidth();
        int height = getRectHeight();
        if (mDragMove) {
            dx = clamp(dx, -mFrame.left, width - mFrame.right);
            dy = clamp(dy, -mFrame.top, height - mFrame.bottom);
            mFrame.offset(dx, dy);
        } else {
            float minW = Math.min(mMinSize, width);
            float minH = Math.min(mMinSize, height);
            if ((mDragEdges & EDGE_LEFT) != 0) {
                mFrame.left = clamp(mFrame.left + dx, 0, mFrame.right - minW);
            }
            if ((mDragEdges & EDGE_RIGHT) != 0) {
                mFrame.right = clamp(mFrame.right + dx, mFrame.left + minW, width);
            }
            if ((mDragEdges & EDGE_TOP) != 0) {
                mFrame.top = clamp(mFrame.top + dy, 0, mFrame.bottom - minH);
            }
            if ((mDragEdges & EDGE_BOTTOM) != 0) {
                mFrame.bottom = clamp(mFrame.bottom + dy, mFrame.top + minH, height);
            }
        }
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
