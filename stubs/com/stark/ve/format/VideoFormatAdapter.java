// Stand-in for the stark video editor's VideoFormatAdapter (com.stark.ve, not in any registry):
// a row per video format, one of them shown as chosen.
package com.stark.ve.format;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.media.video.VideoFormat;

public class VideoFormatAdapter extends BaseQuickAdapter<VideoFormat, BaseViewHolder> {
    /** The row shown as chosen; whoever handles the clicks moves it. */
    public int selectedPosition;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new BaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoFormat item) {
        ((TextView) holder.itemView).setText(item.getExtension());
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
