/*
 * Adds a 10 dp bottom gap below each item of a three-column RecyclerView grid, except items in the
 * final row.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int e = SizeUtils.dp2px(10.0f);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // With 7 items the last row is (7-1)/3 = 2, so only position 6 gets no gap and positions 0
        // to 5 get the offset; the RecyclerView must have an adapter set.
        int itemCount = recyclerView.getAdapter().getItemCount();
        // no bottom spacing for the last row of the three-column grid
        rect.set(0, 0, 0, childAdapterPosition / 3 == (itemCount - 1) / 3 ? 0 : e);
    }
}
