// Stand-in for the stark video editor's generated binding of its cut panel (com.stark.ve, not in any
// registry): the start and end times of the cut range.
package com.stark.ve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class FragmentVeCutOperationBinding extends ViewDataBinding {
    public final TextView tvStartTime;
    public final TextView tvEndTime;

    public FragmentVeCutOperationBinding(View root, TextView tvStartTime, TextView tvEndTime) {
        // No variables are bound in this layout.
        super(null, root, 0);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
    }

    /** Builds the panel: a row with the start time and the end time. */
    public static FragmentVeCutOperationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        TextView tvStartTime = new TextView(inflater.getContext());
        TextView tvEndTime = new TextView(inflater.getContext());
        root.addView(tvStartTime, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(tvEndTime, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new FragmentVeCutOperationBinding(root, tvStartTime, tvEndTime);
    }

    /**
     * Empty, and hasPendingBindings is fixed at false, whereas a generated binding marks itself
     * dirty here and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
