/*
 * Holds the views of a video crop screen, including a CutView, a list and a MyFullScreen view, and
 * tracks one pending-rebind flag. Nothing is bound into the views, so executeBindings only clears
 * the flag that invalidateAll set before calling requestRebind. All access to the flag is
 * synchronized on the binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {

    /**
     * Seven ids numbered 1 to 7, from ivCropBack to rvCrop.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivCropBack, 1);
        sViewsWithIds.put(R.id.ivCropSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.cutView, 4);
        sViewsWithIds.put(R.id.timeView, 5);
        sViewsWithIds.put(R.id.playView, 6);
        sViewsWithIds.put(R.id.rvCrop, 7);
    }

    /**
     * Three ImageViews are passed by position, so their order here must match the superclass
     * constructor for each to reach the right parameter.
     */
    public ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, CutView cutView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, StkRecycleView recycleView,
            TextView text, MyFullScreen fullScreen) {
        super(bindingComponent, root, cutView, firstImage, secondImage, thirdImage, recycleView, text, fullScreen);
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

    /**
     * Returns false for any field, so no observed change schedules a rebind.
     */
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
