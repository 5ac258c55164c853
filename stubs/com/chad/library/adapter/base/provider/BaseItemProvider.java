// Stand-in for BaseRecyclerViewAdapterHelper 3.x BaseItemProvider (JitPack only, not served here): makes
// and binds the items of one view type for a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    /**
     * Held as a plain reference here, where the library keeps its adapter in a WeakReference.
     */
    private BaseProviderMultiAdapter<T> mAdapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    /** Inflates getLayoutId() for a new item; the root keeps its id. */
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    /** The context of the list that the owning adapter is shown in. */
    public Context getContext() {
        return mAdapter != null ? mAdapter.getContext() : null;
    }

    /** Called by BaseProviderMultiAdapter.addItemProvider. */
    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public BaseProviderMultiAdapter<T> getAdapter() {
        return mAdapter;
    }
}
