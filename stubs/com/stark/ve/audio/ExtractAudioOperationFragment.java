// Stand-in for the stark video editor's ExtractAudioOperationFragment (com.stark.ve, not in any registry):
// the audio format picker of the extract-audio screen.
package com.stark.ve.audio;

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

import stark.common.basic.media.audio.AudioFormat;

public class ExtractAudioOperationFragment extends Fragment {
    public AudioFormatAdapter mFormatAdapter = new AudioFormatAdapter();
    public AudioFormat mSelAudioFormat = AudioFormat.MP3;
    private TextView mSelFormatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mSelFormatView = new TextView(context);
        RecyclerView formatList = new RecyclerView(context);
        formatList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        formatList.setAdapter(mFormatAdapter);
        mFormatAdapter.setList(Arrays.asList(AudioFormat.values()));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mSelFormatView);
        root.addView(formatList);
        updateSelFormatView(mSelAudioFormat);
        return root;
    }

    /** Shows which format is chosen. */
    public void updateSelFormatView(AudioFormat format) {
        if (mSelFormatView != null) {
            mSelFormatView.setText(format.getExtension());
        }
    }
}
