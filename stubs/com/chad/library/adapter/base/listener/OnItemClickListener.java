// Stand-in for BaseRecyclerViewAdapterHelper 3.x OnItemClickListener (JitPack only, not served here):
// told when the root view of an item is clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
