/*
 * Holds the views of a file search screen, including a search field, a result list and an empty
 * label, and a dirty flag guarded by this object's lock. invalidateAll sets the flag to 0x1L and
 * calls requestRebind; executeBindings sets it back to 0, as there are no bound values to write.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySearchFileBindingImpl extends ActivitySearchFileBinding {

    /**
     * Six view ids numbered 1 to 6 in the listed order, shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSearchFileBack, 1);
        sViewsWithIds.put(R.id.ivSearchFileBtn, 2);
        sViewsWithIds.put(R.id.etSearchFile, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvFile, 5);
        sViewsWithIds.put(R.id.tvSearchFileEmpty, 6);
    }

    public ActivitySearchFileBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, EditText editText, ImageView firstImage, ImageView secondImage,
            StkRecycleView recycleView, TextView text) {
        super(bindingComponent, root, container, editText, firstImage, secondImage, recycleView, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True exactly when the flag is nonzero; with only 0 and 0x1L ever written here, that means an
     * invalidateAll has run since the last executeBindings.
     */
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
     * Because only the flag is cleared, a call here is cheap and leaves the views' text and images
     * untouched.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
