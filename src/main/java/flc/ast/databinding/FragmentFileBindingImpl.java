/*
 * Binds the file category fragment's layout, which holds a search field, a container and rows of
 * category icons with count labels, and carries no bound variables. The constructor passes every
 * view to the superclass, and the long mDirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings resets it. Nothing is
 * written to the views during binding.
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

public class FragmentFileBindingImpl extends FragmentFileBinding {

    /**
     * Fifteen view ids from the layout, each mapped to an index 1 to 15, built once in the static
     * block.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFileSearch, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.llFour, 4);
        sViewsWithIds.put(R.id.llOne, 5);
        sViewsWithIds.put(R.id.llThree, 6);
        sViewsWithIds.put(R.id.llTwo, 7);
        sViewsWithIds.put(R.id.ivPicture, 8);
        sViewsWithIds.put(R.id.tvPicNum, 9);
        sViewsWithIds.put(R.id.ivVideo, 10);
        sViewsWithIds.put(R.id.tvVideoNum, 11);
        sViewsWithIds.put(R.id.ivDocument, 12);
        sViewsWithIds.put(R.id.tvDocNum, 13);
        sViewsWithIds.put(R.id.ivMusic, 14);
        sViewsWithIds.put(R.id.tvMusicNum, 15);
    }

    /**
     * Same-typed arguments are passed on by position, so swapping two LinearLayout or TextView
     * arguments still compiles but hands the superclass different views.
     */
    public FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText text, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout,
            LinearLayout seventhLayout, LinearLayout eighthLayout, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, container, text, imageView, firstLayout, secondLayout, thirdLayout, fourthLayout,
                fifthLayout, sixthLayout, seventhLayout, eighthLayout, firstText, secondText, thirdText, fourthText);
    }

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
            // Any nonzero flag counts as pending; the check runs inside the lock so it sees the
            // latest write from invalidateAll or executeBindings.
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
        // Returns false for every field, so no change notification makes this binding dirty.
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
