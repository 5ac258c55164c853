/*
 * Binds the video player screen using a single dirty bit. invalidateAll sets dirtyFlags to 1 under
 * the object's lock and calls requestRebind, hasPendingBindings reports whether the flag is
 * nonzero under that lock, and executeBindings returns it to 0 without touching any view.
 * Variables and field changes are ignored, so only these calls move the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

/**
 * Binding for the video player screen; it declares no bound variables, so binding does nothing
 * beyond clearing flags.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    /**
     * Maps layout view ids to indices in the bound views array; filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Indices 1 to 5 leave 0 unused, and 0 is also what SparseIntArray.get returns for an id
        // that is not in the map.
        VIEW_IDS.put(R.id.ivPlayBack, 1);
        VIEW_IDS.put(R.id.tvPlayName, 2);
        VIEW_IDS.put(R.id.videoView, 3);
        VIEW_IDS.put(R.id.timeView, 4);
        VIEW_IDS.put(R.id.playView, 5);
    }

    /**
     * Nonzero means a rebind is pending; access is guarded by synchronizing on this.
     */
    public long dirtyFlags;

    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivPlayBack,
            ImageView playView, TextView tvPlayName, TextView timeView, MyFullScreen videoView) {
        // The five views go to ActivityPlayBinding in its parameter order, which differs from
        // their index order in VIEW_IDS. Only position decides which field each view fills.
        super(bindingComponent, root, ivPlayBack, playView, tvPlayName, timeView, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only a single dirty bit exists because there are no variables to track.
            dirtyFlags = 0x1L;
        }
        // This call sits outside the synchronized block, so the lock is held just long enough to
        // write dirtyFlags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This line is reached only when dirtyFlags read 0 inside the lock. For example, after
        // invalidateAll and then executeBindings, the flag goes 1 then 0, and this returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable is reported as accepted, even though it is never stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind pass does; hasPendingBindings then returns false.
            dirtyFlags = 0L;
        }
    }
}
