/*
 * Holds the views of a screen that lists images, shows a second list of selected ones and a tvConv
 * label, and keeps a single flag for pending rebinds. The constructor hands every view to the
 * superclass; invalidateAll sets the flag and then calls requestRebind, and executeBindings resets
 * it, since no data reaches the views.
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

public class ActivityImgToPdfBindingImpl extends ActivityImgToPdfBinding {

    /**
     * Nine entries, from ivImgToPdfBack at 1 to rvSelected at 9, built once per class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivImgToPdfBack, 1);
        sViewsWithIds.put(R.id.tvImgToPdfTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvAlbum, 4);
        sViewsWithIds.put(R.id.tvImgToPdfEmpty, 5);
        sViewsWithIds.put(R.id.llSelected, 6);
        sViewsWithIds.put(R.id.tvConv, 7);
        sViewsWithIds.put(R.id.tvTip, 8);
        sViewsWithIds.put(R.id.rvSelected, 9);
    }

    public ActivityImgToPdfBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView image, StkRecycleView firstRecycleView,
            StkRecycleView secondRecycleView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        super(bindingComponent, root, container, image, firstRecycleView, secondRecycleView, firstText, secondText,
                thirdText, fourthText);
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
            // Example: right after invalidateAll the flag is 0x1L, so this returns true; after
            // executeBindings it is 0 and the method returns false.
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
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
