/*
 * Holds the views of a folder screen with a search field, a list, an empty label and an edit bar
 * of action labels, and tracks one pending-rebind flag. No variable or observable field feeds any
 * view, so a binding pass only clears the flag. invalidateAll and executeBindings change the flag
 * under this object's lock, and hasPendingBindings reads it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityFolderBindingImpl extends ActivityFolderBinding {

    /**
     * Maps each of the fourteen listed view ids to its position, from 1 for ivFolderBack to 14 for
     * tvAdd; it is filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivFolderBack, 1);
        sViewsWithIds.put(R.id.tvFolderTitle, 2);
        sViewsWithIds.put(R.id.ivFolderEdit, 3);
        sViewsWithIds.put(R.id.ivFolderSearch, 4);
        sViewsWithIds.put(R.id.etFolderSearch, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.rvVideo, 7);
        sViewsWithIds.put(R.id.tvFolderEmpty, 8);
        sViewsWithIds.put(R.id.ivShareVideo, 9);
        sViewsWithIds.put(R.id.llFolderEdit, 10);
        sViewsWithIds.put(R.id.tvInfoDialog, 11);
        sViewsWithIds.put(R.id.tvDeleteDialog, 12);
        sViewsWithIds.put(R.id.tvRenameDialog, 13);
        sViewsWithIds.put(R.id.tvAdd, 14);
    }

    /**
     * The sixteen arguments go to the superclass in the same order, so a caller that swaps two
     * views of the same type, such as two of the four ImageViews, still compiles but hands over
     * the wrong views.
     */
    public ActivityFolderBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, LinearLayout layout, StkRecycleView recycleView, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        super(bindingComponent, root, container, editText, firstImage, secondImage, thirdImage, fourthImage, layout,
                recycleView, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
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
