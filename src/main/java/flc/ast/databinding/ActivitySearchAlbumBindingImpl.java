/*
 * Holds the views of an album search screen, with back and search icons, a text field, a result
 * list and an empty label, and keeps one pending-rebind flag. Nothing is bound from variables, so
 * executeBindings only clears the flag set by invalidateAll, and hasPendingBindings reads it; all
 * three use this object's lock.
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

public class ActivitySearchAlbumBindingImpl extends ActivitySearchAlbumBinding {

    /**
     * Six ids map to 1 through 6, from ivSearchAlbumBack to tvSearchAlbumEmpty.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSearchAlbumBack, 1);
        sViewsWithIds.put(R.id.ivSearchAlbumBtn, 2);
        sViewsWithIds.put(R.id.etSearchAlbum, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvAlbum, 5);
        sViewsWithIds.put(R.id.tvSearchAlbumEmpty, 6);
    }

    /**
     * Two ImageViews sit side by side in the argument list, so swapping them still compiles while
     * handing the superclass the wrong views.
     */
    public ActivitySearchAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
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
