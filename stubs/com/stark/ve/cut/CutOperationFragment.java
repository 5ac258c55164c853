// Stand-in for the stark video editor's CutOperationFragment (com.stark.ve, not in any registry): the
// cut panel; shows and holds the chosen range.
package com.stark.ve.cut;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stark.ve.databinding.FragmentVeCutOperationBinding;

public class CutOperationFragment extends Fragment {
    public FragmentVeCutOperationBinding mDataBinding;
    /** The cut range, in the unit of the track view's slider reports. */
    public long mCutStartTime;
    public long mCutEndTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = FragmentVeCutOperationBinding.inflate(inflater, container, false);
        return mDataBinding.getRoot();
    }
}
