/*
 * Variable-free binding for a layout of nine indexed views; it tracks only a dirty bit guarded by
 * this object's lock. A rebind cycle runs invalidateAll (bit set to 1, rebind requested), then
 * executeBindings (bit set to 0).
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

public class ActivityAlbumPrivacyBindingImpl extends ActivityAlbumPrivacyBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Runs once at class load, giving the ids indexes 1 through 9 in insertion order.
        VIEW_IDS.put(R.id.ivPrivacyBack, 1);
        VIEW_IDS.put(R.id.ivPrivacyEdit, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.rvPrivacy, 4);
        VIEW_IDS.put(R.id.tvPrivacyEmpty, 5);
        VIEW_IDS.put(R.id.ivPrivacyAdd, 6);
        VIEW_IDS.put(R.id.llPrivacyEdit, 7);
        VIEW_IDS.put(R.id.clRename, 8);
        VIEW_IDS.put(R.id.clDelete, 9);
    }

    /**
     * 0 means clean; invalidateAll writes 1, the only nonzero value used here.
     */
    public long dirtyFlags;

    public ActivityAlbumPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView image1, ImageView image2, ImageView image3, LinearLayout layout, StkRecycleView recycler,
            TextView text1, TextView text2, TextView text3) {
        super(bindingComponent, root, container, image1, image2, image3, layout, recycler, text1, text2, text3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked inside the lock so that a write from invalidateAll is visible here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, though nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
