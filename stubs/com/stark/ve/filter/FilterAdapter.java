// Stand-in for the stark video editor's FilterAdapter (com.stark.ve, not in any registry):
// a row per colour filter, one of them shown as chosen.
package com.stark.ve.filter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filter.FilterItem;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    /** The row shown as chosen; whoever handles the clicks moves it. */
    public int selectedPosition;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new BaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
