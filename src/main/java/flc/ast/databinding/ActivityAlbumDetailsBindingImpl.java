/*
 * Binding with no variables for a layout whose twelve views are indexed in a static table. Its
 * only state is a dirty bit that invalidateAll sets to 1 and executeBindings clears, so
 * hasPendingBindings reads true between those calls and false after.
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

public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Filled once at class load; each layout id gets a distinct index, 1 to 12 in order.
        VIEW_IDS.put(R.id.ivDetailsBack, 1);
        VIEW_IDS.put(R.id.tvDetailsTitle, 2);
        VIEW_IDS.put(R.id.ivDetailsEdit, 3);
        VIEW_IDS.put(R.id.container, 4);
        VIEW_IDS.put(R.id.rvAlbumDetails, 5);
        VIEW_IDS.put(R.id.tvDetailsNoData, 6);
        VIEW_IDS.put(R.id.ivAdd, 7);
        VIEW_IDS.put(R.id.llEdit, 8);
        VIEW_IDS.put(R.id.tvRename, 9);
        VIEW_IDS.put(R.id.tvInfo, 10);
        VIEW_IDS.put(R.id.tvShare, 11);
        VIEW_IDS.put(R.id.tvDelete, 12);
    }

    public long dirtyFlags;

    public ActivityAlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView image1, ImageView image2, ImageView image3, LinearLayout layout, StkRecycleView recycler,
            TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        super(bindingComponent, root, container, image1, image2, image3, layout, recycler, text1, text2, text3, text4, text5, text6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock on this, so later checks on other threads see the value.
            dirtyFlags = 0x1L;
        }
        // Requested after leaving the lock, so the monitor is not held during the request.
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
        // Returns true for any id and value but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the bit is the whole binding pass.
            dirtyFlags = 0L;
        }
    }
}
