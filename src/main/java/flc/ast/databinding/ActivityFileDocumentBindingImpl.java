/*
 * Binding with no variables for a layout of twelve indexed views, among them an edit text and a
 * list. Its one piece of state, a dirty bit, moves from 1 after invalidateAll to 0 after
 * executeBindings, and hasPendingBindings reports which.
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

public class ActivityFileDocumentBindingImpl extends ActivityFileDocumentBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Static table, filled once on class load, indexing the ids 1 to 12.
        VIEW_IDS.put(R.id.ivDocBack, 1);
        VIEW_IDS.put(R.id.iv_more, 2);
        VIEW_IDS.put(R.id.iv_sort, 3);
        VIEW_IDS.put(R.id.etFileDocSearch, 4);
        VIEW_IDS.put(R.id.container, 5);
        VIEW_IDS.put(R.id.rvFile, 6);
        VIEW_IDS.put(R.id.tvDocEmpty, 7);
        VIEW_IDS.put(R.id.llDocEdit, 8);
        VIEW_IDS.put(R.id.ll_rename, 9);
        VIEW_IDS.put(R.id.ll_info, 10);
        VIEW_IDS.put(R.id.ll_share, 11);
        VIEW_IDS.put(R.id.ll_delete, 12);
    }

    /**
     * Public and shared across threads; every access in this class holds the lock on this.
     */
    public long dirtyFlags;

    public ActivityFileDocumentBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText editText, ImageView image1, ImageView image2, ImageView image3, LinearLayout layout, StkRecycleView recycler,
            TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        super(bindingComponent, root, container, editText, image1, image2, image3, layout, recycler, text1, text2, text3, text4, text5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requested after the bit is set and the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id; the values are discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is returned for any field.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has no view updates; it only marks the binding clean.
            dirtyFlags = 0L;
        }
    }
}
