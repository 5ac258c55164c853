/*
 * Binding with no variables over a layout of eleven indexed views, among them a full-screen view
 * passed to the parent constructor. Its state is a dirty bit: invalidateAll sets it and requests a
 * rebind, and executeBindings resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityConvVideoBindingImpl extends ActivityConvVideoBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // One-time static fill at class load; indexes run from 1 to 11.
        VIEW_IDS.put(R.id.ivConvVideoBack, 1);
        VIEW_IDS.put(R.id.ivConvVideoConvert, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.videoView, 4);
        VIEW_IDS.put(R.id.timeView, 5);
        VIEW_IDS.put(R.id.playView, 6);
        VIEW_IDS.put(R.id.tvMp4, 7);
        VIEW_IDS.put(R.id.tvMov, 8);
        VIEW_IDS.put(R.id.tvMkv, 9);
        VIEW_IDS.put(R.id.tv3gp, 10);
        VIEW_IDS.put(R.id.tvAvi, 11);
    }

    public long dirtyFlags;

    public ActivityConvVideoBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView image1, ImageView image2, ImageView image3, TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6, MyFullScreen fullScreen) {
        super(bindingComponent, root, container, image1, image2, image3, text1, text2, text3, text4, text5, text6, fullScreen);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Guarded by this object's lock so the write is visible to other callers.
            dirtyFlags = 0x1L;
        }
        // Left outside the lock so the request does not run while the monitor is held.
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
        // Every id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing else to apply, so a binding pass just marks the state clean.
            dirtyFlags = 0L;
        }
    }
}
