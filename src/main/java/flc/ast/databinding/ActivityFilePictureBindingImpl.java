/*
 * Binds the views of a picture screen that has a list, an empty label and an edit bar of action
 * labels, and keeps only a dirty flag with no bound variables. invalidateAll raises the flag and
 * asks for a rebind, hasPendingBindings reports whether the flag is raised, and executeBindings
 * lowers it without writing to any view. The view references arrive through the constructor and
 * are passed straight to the superclass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityFilePictureBindingImpl extends ActivityFilePictureBinding {

    /**
     * Keys are the layout's view resource ids and values are positions 1 through 10 in the order
     * listed; it is filled once when the class loads and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending and 0x1L means a rebind was requested; each read and write
     * happens while holding this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivPictureBack, 1);
        sViewsWithIds.put(R.id.tvPictureTitle, 2);
        sViewsWithIds.put(R.id.ivAlbumEdit, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvAlbum, 5);
        sViewsWithIds.put(R.id.tvPictureEmpty, 6);
        sViewsWithIds.put(R.id.llAlbumEdit, 7);
        sViewsWithIds.put(R.id.tvMoveDialog, 8);
        sViewsWithIds.put(R.id.tvPictureShare, 9);
        sViewsWithIds.put(R.id.tvAlbumDelete, 10);
    }

    public ActivityFilePictureBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView firstImage, ImageView secondImage, LinearLayout layout,
            StkRecycleView recycleView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, container, firstImage, secondImage, layout, recycleView, firstText, secondText,
                thirdText, fourthText, fifthText);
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
