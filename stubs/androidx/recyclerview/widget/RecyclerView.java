// Stand-in for androidx.recyclerview.widget.RecyclerView (an AAR that no registry here serves): creates,
// binds and shows every item of its adapter (no recycling) in a scrolling LinearLayout, as a vertical or
// horizontal list or as grid rows, and rebinds items when the adapter reports changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** A ScrollView or HorizontalScrollView holding mContent; replaced when the orientation changes. */
    private FrameLayout mScroller;
    private LinearLayout mContent;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private boolean mLayingOut;
    private boolean mRelayout;
    /** As in the real list, items are laid out on a later pass of the main loop, not while data changes. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLayoutPending;
    private final Runnable mPendingLayout = () -> {
        mLayoutPending = false;
        layoutItems();
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestItemLayout();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        mHolders.clear();
        if (mContent != null) {
            mContent.removeAllViews();
        }
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        requestItemLayout();
    }

    private void requestItemLayout() {
        if (!mLayoutPending) {
            mLayoutPending = true;
            mHandler.post(mPendingLayout);
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** The adapter position of an item view shown here, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    /** The holder showing the item at this adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so one scrolled out of sight is still returned; the
        // library gives null for items it has not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /** Creates or rebinds a holder for every adapter item and places the item views. */
    @SuppressWarnings("unchecked")
    private void layoutItems() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        if (mLayingOut) {
            // a change reported while binding: lay out again once this pass is done
            mRelayout = true;
            return;
        }
        mLayingOut = true;
        try {
            do {
                mRelayout = false;
                ensureScroller();
                int count = mAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    int type = mAdapter.getItemViewType(i);
                    ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                    if (holder == null || holder.mItemViewType != type) {
                        holder = mAdapter.onCreateViewHolder(mContent, type);
                        holder.mItemViewType = type;
                        if (i < mHolders.size()) {
                            mHolders.set(i, holder).mPosition = NO_POSITION;
                        } else {
                            mHolders.add(holder);
                        }
                    }
                    holder.mPosition = i;
                    mAdapter.onBindViewHolder(holder, i);
                }
                while (mHolders.size() > count) {
                    mHolders.remove(mHolders.size() - 1).mPosition = NO_POSITION;
                }
                placeItems();
            } while (mRelayout);
        } finally {
            mLayingOut = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void rebindItem(int position) {
        if (mAdapter == null || mLayout == null || position < 0 || position >= mHolders.size()
                || mLayingOut) {
            layoutItems();
            return;
        }
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            layoutItems();
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }

    private void ensureScroller() {
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        if (mScroller != null && (mScroller instanceof HorizontalScrollView) == horizontal) {
            return;
        }
        removeAllViews();
        mHolders.clear();
        mScroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        mContent = new LinearLayout(getContext());
        mContent.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        mScroller.addView(mContent, new FrameLayout.LayoutParams(
                horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(mScroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the item views into mContent: one after another, or spanCount to a row for a grid. */
    private void placeItems() {
        mContent.removeAllViews();
        int count = mHolders.size();
        if (mLayout instanceof GridLayoutManager) {
            int spanCount = Math.max(1, ((GridLayoutManager) mLayout).mSpanCount);
            LinearLayout row = null;
            for (int i = 0; i < count; i++) {
                if (i % spanCount == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(spanCount);
                    mContent.addView(row, new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                View item = detach(mHolders.get(i).itemView);
                ViewGroup.LayoutParams lp = item.getLayoutParams();
                LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                        lp != null ? lp.height : LayoutParams.WRAP_CONTENT, 1f);
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) lp;
                    cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                row.addView(item, cell);
            }
            return;
        }
        for (int i = 0; i < count; i++) {
            int index = mLayout.mReverseLayout ? count - 1 - i : i;
            View item = detach(mHolders.get(index).itemView);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            mContent.addView(item, lp);
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.requestItemLayout();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.mHandler.post(() -> recyclerView.rebindItem(position));
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int mPosition = NO_POSITION;
        private int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class LayoutManager {
        int mOrientation = VERTICAL;
        boolean mReverseLayout;
    }

    /** Nothing here adds decorations; subclasses only say the gaps they would want. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
