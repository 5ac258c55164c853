/*
 * Completes the image viewer binding with a two-entry id table and a dirty flag; no variables are
 * bound, so a rebind only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class ActivityLookImageBindingImpl extends ActivityLookImageBinding {

    /**
     * ivLookBack maps to 1 and imageTouch to 2; the static block fills it once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivLookBack, 1);
        sViewsWithIds.put(R.id.imageTouch, 2);
    }

    /**
     * Passes both views straight to the abstract base, which keeps them in its final fields.
     */
    public ActivityLookImageBindingImpl(DataBindingComponent bindingComponent, View root, ImageViewTouch imageTouch,
            ImageView imageView) {
        super(bindingComponent, root, imageTouch, imageView);
    }

    /**
     * Setting the flag under the lock before requestRebind lets hasPendingBindings report true
     * until the scheduled executeBindings clears it.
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
