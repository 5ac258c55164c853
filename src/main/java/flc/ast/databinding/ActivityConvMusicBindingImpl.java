/*
 * Variable-free binding for a layout of twelve indexed views, including a seek bar; its
 * constructor takes no container. Its state is a single dirty bit, read and written only under the
 * lock on this.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityConvMusicBindingImpl extends ActivityConvMusicBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Filled once when the class loads; the ids receive indexes 1 to 12.
        VIEW_IDS.put(R.id.ivConvMusicBack, 1);
        VIEW_IDS.put(R.id.ivMusicConvert, 2);
        VIEW_IDS.put(R.id.tvConvMusicName, 3);
        VIEW_IDS.put(R.id.ivRename, 4);
        VIEW_IDS.put(R.id.seekBar, 5);
        VIEW_IDS.put(R.id.tvTotalTime, 6);
        VIEW_IDS.put(R.id.ivMusicPlay, 7);
        VIEW_IDS.put(R.id.tvPlayedTime, 8);
        VIEW_IDS.put(R.id.clMp3, 9);
        VIEW_IDS.put(R.id.clWav, 10);
        VIEW_IDS.put(R.id.clFlac, 11);
        VIEW_IDS.put(R.id.clAac, 12);
    }

    public long dirtyFlags;

    public ActivityConvMusicBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image1, ImageView image2,
            ImageView image3, ImageView image4, SeekBar seekBar, TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6, TextView text7) {
        super(bindingComponent, root, image1, image2, image3, image4, seekBar, text1, text2, text3, text4, text5, text6, text7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; this class only ever writes 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached when the bit is 0, for example right after executeBindings.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable without storing it, so setting one has no effect on the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the bit under the same lock that invalidateAll uses.
            dirtyFlags = 0L;
        }
    }
}
