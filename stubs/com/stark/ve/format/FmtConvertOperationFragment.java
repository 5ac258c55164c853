// Stand-in for the stark video editor's FmtConvertOperationFragment (com.stark.ve, not in any registry):
// the video format picker of the format-conversion screen.
package com.stark.ve.format;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import stark.common.basic.media.video.VideoFormat;

public class FmtConvertOperationFragment extends Fragment {
    public VideoFormatAdapter mFormatAdapter = new VideoFormatAdapter();
    public VideoFormat mSelVideoFormat = VideoFormat.MP4;
    private TextView mSelFormatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mSelFormatView = new TextView(context);
        RecyclerView formatList = new RecyclerView(context);
        formatList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        formatList.setAdapter(mFormatAdapter);
        mFormatAdapter.setList(Arrays.asList(VideoFormat.values()));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mSelFormatView);
        root.addView(formatList);
        updateSelFormatView(mSelVideoFormat);
        return root;
    }

    /** Shows which format is chosen. */
    public void updateSelFormatView(VideoFormat format) {
        if (mSelFormatView != null) {
            mSelFormatView.setText(format.getExtension());
        }
    }
}
