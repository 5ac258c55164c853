// Stand-in for the stark framework's StkProviderMultiAdapter (stark.common.basic, not in any registry):
// a provider adapter whose data rows are all bound by the one provider registered for them; a
// StkSingleSpanProvider, when added, shows one blank spacer row after the data.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private StkSingleSpanProvider<T> mSpanProvider;
    /** View type of the first provider that is not the spacer; it binds every data item. */
    private Integer mDataItemType;

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkSingleSpanProvider) {
            mSpanProvider = (StkSingleSpanProvider<T>) provider;
        } else if (mDataItemType == null) {
            mDataItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<T> data, int position) {
        if (position >= data.size() && mSpanProvider != null) {
            return mSpanProvider.getItemViewType();
        }
        if (mDataItemType == null) {
            throw new IllegalStateException("No item provider added for the data items");
        }
        return mDataItemType;
    }

    /** The data rows plus the spacer row when a spacer provider was added and there is data. */
    @Override
    public int getItemCount() {
        int count = getData().size();
        return mSpanProvider != null && count > 0 ? count + 1 : count;
    }

    /** The data items, without the spacer row. */
    public List<T> getValidData() {
        return new ArrayList<>(getData());
    }
}
