/*
 * Binding without variables for a layout of eight indexed views. It keeps one dirty bit under the
 * lock on this: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears
 * it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityConvImageBindingImpl extends ActivityConvImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Static table filled once per class load, with indexes 1 to 8.
        VIEW_IDS.put(R.id.ivConvImageBack, 1);
        VIEW_IDS.put(R.id.tvBtnConvert, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.ivConvImagePreview, 4);
        VIEW_IDS.put(R.id.clPng, 5);
        VIEW_IDS.put(R.id.clJpeg, 6);
        VIEW_IDS.put(R.id.clJpg, 7);
        VIEW_IDS.put(R.id.clWep, 8);
    }

    public long dirtyFlags;

    public ActivityConvImageBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView image1, RoundImageView roundImage, ImageView image2, TextView text1, TextView text2, TextView text3,
            TextView text4) {
        super(bindingComponent, root, container, image1, roundImage, image2, text1, text2, text3, text4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The bit is set first, so hasPendingBindings already reads true when the rebind is
        // requested.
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
        // Returns true for every variable id; the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since none are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the bit; after this, hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
