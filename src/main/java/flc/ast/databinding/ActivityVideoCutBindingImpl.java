/*
 * Binds the video cut screen's layout: the constructor hands the root and its child views to the
 * superclass, and a single long flag tracks whether a rebind is due. invalidateAll raises the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * binding any value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    /**
     * Maps each layout view id to a small index, 1 to 8, filled once by the static initializer
     * when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCutBack, 1);
        sViewsWithIds.put(R.id.ivCutSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.timeView, 4);
        sViewsWithIds.put(R.id.playView, 5);
        sViewsWithIds.put(R.id.tvCutStart, 6);
        sViewsWithIds.put(R.id.tvCutEnd, 7);
        sViewsWithIds.put(R.id.clipTrackView, 8);
    }

    public ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            TextView firstText, TextView secondText, TextView thirdText, MyFullScreen screen) {
        super(bindingComponent, root, trackView, firstImage, secondImage, thirdImage, firstText, secondText,
                thirdText, screen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; writing it under the lock keeps it
                // consistent with hasPendingBindings and executeBindings, which use the same
                // monitor.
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
        // Returns true for any id and keeps nothing of the passed value.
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
