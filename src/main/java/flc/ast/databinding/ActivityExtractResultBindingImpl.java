/*
 * Variable-free binding for a layout of eight indexed views with a seek bar. It holds only a dirty
 * bit, set to 1 by invalidateAll and reset to 0 by executeBindings, both under the lock on this.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityExtractResultBindingImpl extends ActivityExtractResultBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Populated once at class load, with indexes 1 to 8.
        VIEW_IDS.put(R.id.ivExtractBack, 1);
        VIEW_IDS.put(R.id.ivExtractSave, 2);
        VIEW_IDS.put(R.id.tvExtractName, 3);
        VIEW_IDS.put(R.id.ivExtractRename, 4);
        VIEW_IDS.put(R.id.seekBar, 5);
        VIEW_IDS.put(R.id.tvPlayedTime, 6);
        VIEW_IDS.put(R.id.ivMusicPlay, 7);
        VIEW_IDS.put(R.id.tvTotalTime, 8);
    }

    public long dirtyFlags;

    public ActivityExtractResultBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image1, ImageView image2,
            ImageView image3, ImageView image4, SeekBar seekBar, TextView text1, TextView text2, TextView text3) {
        super(bindingComponent, root, image1, image2, image3, image4, seekBar, text1, text2, text3);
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
            // Read under the lock; a value of 1 from invalidateAll yields true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the bit, so a following hasPendingBindings call gives false.
            dirtyFlags = 0L;
        }
    }
}
