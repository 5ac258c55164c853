// Stand-in for the stark video editor's AudioFormatAdapter (com.stark.ve, not in any registry):
// a row per audio format, one of them shown as chosen.
package com.stark.ve.audio;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.media.audio.AudioFormat;

public class AudioFormatAdapter extends BaseQuickAdapter<AudioFormat, BaseViewHolder> {
    /** The row shown as chosen; whoever handles the clicks moves it. */
    public int selectedPosition;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new BaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioFormat item) {
        ((TextView) holder.itemView).setText(item.getExtension());
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
