/*
 * Holds the views of a record list screen with a tvRecordDelete label and a tvRecordEmpty label,
 * and tracks whether a rebind is pending. No data flows into the views here: invalidateAll sets
 * the flag and asks for a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPlayRecordBindingImpl extends ActivityPlayRecordBinding {

    /**
     * Five ids map to 1 through 5, built once in the static block and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivPlayRecordBack, 1);
        sViewsWithIds.put(R.id.tvRecordDelete, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvRecordList, 4);
        sViewsWithIds.put(R.id.tvRecordEmpty, 5);
    }

    /**
     * Seven arguments reach the superclass in order; the two TextViews are told apart only by
     * position.
     */
    public ActivityPlayRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView image, StkRecycleView recycleView, TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, container, image, recycleView, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only while the flag holds 0x1L, that is between an invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
