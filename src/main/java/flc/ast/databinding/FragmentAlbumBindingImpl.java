package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    /**
     * Thirteen view ids mapped to slots 1 to 13; the numbering is positional and must track the
     * constructor's view order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362316, 1);
        sViewsWithIds.put(2131362061, 2);
        sViewsWithIds.put(2131362327, 3);
        sViewsWithIds.put(2131362323, 4);
        sViewsWithIds.put(2131363125, 5);
        sViewsWithIds.put(2131363553, 6);
        sViewsWithIds.put(2131363552, 7);
        sViewsWithIds.put(2131361985, 8);
        sViewsWithIds.put(2131363337, 9);
        sViewsWithIds.put(2131363566, 10);
        sViewsWithIds.put(2131363129, 11);
        sViewsWithIds.put(2131363570, 12);
        sViewsWithIds.put(2131363554, 13);
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivAdd, ImageView ivPassword, ImageView ivSearch, LinearLayout llAddMenu,
            LinearLayout llEditBar, StkRecycleView rvAlbum, TextView tvAddPrivate, TextView tvAddPublic,
            TextView tvDelete, TextView tvEmpty, TextView tvRename) {
        super(bindingComponent, root, container, etSearch, ivAdd, ivPassword, ivSearch, llAddMenu, llEditBar, rvAlbum,
                tvAddPrivate, tvAddPublic, tvDelete, tvEmpty, tvRename);
    }

    /**
     * Marks the binding dirty with its single flag bit and asks for a rebind; lock guards the flag
     * against executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
