/*
 * Holds the views of a class search screen, with an input field, a result list and an empty label,
 * plus a single dirty flag. Calling invalidateAll raises the flag and schedules a rebind; the
 * rebind runs executeBindings, which lowers it without touching any view, and hasPendingBindings
 * reports the flag.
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

public class ActivitySearchClassBindingImpl extends ActivitySearchClassBinding {

    /**
     * Six entries, with etSearchClass at 3 and rvClass at 5; filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSearchClassBack, 1);
        sViewsWithIds.put(R.id.ivSearchClassBtn, 2);
        sViewsWithIds.put(R.id.etSearchClass, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvClass, 5);
        sViewsWithIds.put(R.id.tvSearchClassEmpty, 6);
    }

    public ActivitySearchClassBindingImpl(DataBindingComponent bindingComponent, View root,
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored: any id and value give true and leave mDirtyFlags unchanged, so
     * setting a variable never triggers a rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * False for every field id, so observed-field changes never mark this binding dirty.
     */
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
