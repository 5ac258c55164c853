// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (RecyclerView AAR, not served here):
// tells the RecyclerView stand-in to show its items as a vertical or horizontal list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Other orientations throw in the library; here they are laid out as vertical.
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }
}
