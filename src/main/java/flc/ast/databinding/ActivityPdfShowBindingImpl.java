/*
 * Binds the PDF display screen with a three-entry id table and a dirty flag that setVariable never
 * touches; rebinding only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPdfShowBindingImpl extends ActivityPdfShowBinding {

    /**
     * Three entries fixed at class load; the two image ids come before the list id, the same order
     * as the constructor's leftImage, rightImage and recycleView arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivPdfShowBack, 1);
        sViewsWithIds.put(R.id.ivPdfShowSave, 2);
        sViewsWithIds.put(R.id.rvPdfList, 3);
    }

    public ActivityPdfShowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView leftImage,
            ImageView rightImage, StkRecycleView recycleView) {
        super(bindingComponent, root, leftImage, rightImage, recycleView);
    }

    /**
     * requestRebind is called after the lock is released, so the flag already holds 0x1L when the
     * rebind is scheduled.
     */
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

    /**
     * Clearing to 0 is all this does; with no bound expressions the views keep whatever state the
     * screen code gives them.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
