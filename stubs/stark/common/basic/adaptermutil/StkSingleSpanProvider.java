// Stand-in for the stark framework's StkSingleSpanProvider (stark.common.basic, not in any registry):
// the blank spacer row that a StkProviderMultiAdapter shows after its data, spaceDp long in the scroll
// direction, so the last items can be scrolled clear of bars laid over the list's end.
package stark.common.basic.adaptermutil;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /** View type of the spacer row; app providers use small positive types. */
    public static final int ITEM_TYPE_SPAN = -1000;

    private final int mSpaceDp;

    public StkSingleSpanProvider(int spaceDp) {
        mSpaceDp = spaceDp;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_SPAN;
    }

    /** No layout: the spacer is a plain view made in onCreateViewHolder. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSpaceDp,
                parent.getResources().getDisplayMetrics());
        boolean horizontal = parent instanceof LinearLayout
                && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
        View spacer = new View(parent.getContext());
        spacer.setLayoutParams(horizontal
                ? new LinearLayout.LayoutParams(space, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, space));
        return new BaseViewHolder(spacer);
    }

    /** The spacer shows nothing. */
    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
