// Stand-in for androidx.recyclerview.widget.GridLayoutManager (RecyclerView AAR, not served here):
// tells the RecyclerView stand-in to show its items in rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // Any count is kept here; the library throws for span counts below one.
        mSpanCount = spanCount;
    }
}
