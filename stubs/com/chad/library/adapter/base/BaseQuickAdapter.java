// Stand-in for BaseRecyclerViewAdapterHelper 3.x BaseQuickAdapter (JitPack only, not served here): a
// RecyclerView adapter over a list of items that reports clicks on an item and on its registered child
// views.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mData = new ArrayList<>();
    private final LinkedHashSet<Integer> mChildClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RecyclerView mRecyclerView;

    protected abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    /** Binds one item; item is null for a row past the end of the data (see getItemCount overrides). */
    protected abstract void convert(VH holder, T item);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Listeners are set again on every bind here, where the library sets them once when the
        // holder is made.
        bindViewClickListener(holder);
        convert(holder, position < mData.size() ? mData.get(position) : null);
    }

    @Override
    public int getItemCount() {
        // Only data rows are counted here; the library's count also takes in header, footer, empty
        // and load-more rows.
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /** The context of the RecyclerView this adapter is shown in, null before it is set on one. */
    public Context getContext() {
        // The library throws when no RecyclerView is attached yet; this stub gives null instead.
        return mRecyclerView != null ? mRecyclerView.getContext() : null;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items and shows the new list. */
    public void setList(Collection<? extends T> list) {
        if (list != mData) {
            List<T> data = new ArrayList<>();
            if (list != null) {
                data.addAll(list);
            }
            mData = data;
        }
        notifyDataSetChanged();
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            mChildClickViewIds.add(viewId);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Clicks reach the listeners only for rows that hold a data item. */
    private void bindViewClickListener(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int viewId : mChildClickViewIds) {
            View child = holder.itemView.findViewById(viewId);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemChildClickListener != null && position >= 0 && position < mData.size()) {
                    mOnItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }
}
