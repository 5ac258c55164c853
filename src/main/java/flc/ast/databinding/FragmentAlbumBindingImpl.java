/*
 * Binds the album list fragment's layout, holding the container, search box, menus, list and edit
 * bar views with no bound variables. The constructor passes them up, and one dirty flag
 * coordinates invalidateAll, hasPendingBindings and executeBindings: the first sets it and
 * requests a rebind, the second reports it, the third clears it. Because executeBindings writes
 * nothing to the views, a rebind only returns the flag to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    /**
     * Pairs thirteen layout view ids with indexes 1 to 13, fixed in the static initializer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAddMenu, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivSearchAlbum, 3);
        sViewsWithIds.put(R.id.ivPassword, 4);
        sViewsWithIds.put(R.id.llAddMenu, 5);
        sViewsWithIds.put(R.id.tvAddPublic, 6);
        sViewsWithIds.put(R.id.tvAddPrivate, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.rvAlbum, 9);
        sViewsWithIds.put(R.id.tvEmpty, 10);
        sViewsWithIds.put(R.id.llEditBar, 11);
        sViewsWithIds.put(R.id.tvRenameAlbum, 12);
        sViewsWithIds.put(R.id.tvDeleteAlbum, 13);
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivAdd, ImageView ivPassword, ImageView ivSearch, LinearLayout llAddMenu,
            LinearLayout llEditBar, StkRecycleView rvAlbum, TextView tvAddPrivate, TextView tvAddPublic,
            TextView tvDelete, TextView tvEmpty, TextView tvRename) {
        super(bindingComponent, root, container, etSearch, ivAdd, ivPassword, ivSearch, llAddMenu, llEditBar, rvAlbum,
                tvAddPrivate, tvAddPublic, tvDelete, tvEmpty, tvRename);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id: always true, with the value dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same monitor as hasPendingBindings means a later check reports no
        // pending work until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
