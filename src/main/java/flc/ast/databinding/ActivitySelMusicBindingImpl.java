/*
 * Completes the music selection binding with a four-entry id table and a dirty flag; no variables
 * or fields are bound, so a rebind only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelMusicBindingImpl extends ActivitySelMusicBinding {

    /**
     * Four view ids numbered 1 to 4, set once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSelMusicBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.rvMusicList, 3);
        sViewsWithIds.put(R.id.tvSelMusicEmpty, 4);
    }

    /**
     * Forwards the four views unchanged to the abstract base, which stores them in its final
     * fields.
     */
    public ActivitySelMusicBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView imageView, StkRecycleView recycleView, TextView textView) {
        super(bindingComponent, root, container, imageView, recycleView, textView);
    }

    /**
     * The flag is written inside the lock and requestRebind is called outside it, so the lock is
     * not held while the rebind is scheduled.
     */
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag; after this hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
