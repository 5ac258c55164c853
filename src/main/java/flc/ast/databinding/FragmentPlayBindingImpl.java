/*
 * Binds the play fragment's layout: a search box, tool and menu entries, record, class and video
 * lists with their empty labels, and an edit bar of text actions. Nothing in it is bound to data,
 * so the class only forwards the views and manages a single dirty flag. invalidateAll sets the
 * flag to 1 under the lock and then requests a rebind; hasPendingBindings returns true while the
 * flag is nonzero; executeBindings resets it to 0 and does no view work. setVariable and
 * onFieldChange return fixed answers.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * Assigns the 27 layout view ids indexes 1 to 27 in declaration order, filled when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCtr, 1);
        sViewsWithIds.put(R.id.etPlaySearch, 2);
        sViewsWithIds.put(R.id.ivPlaySearch, 3);
        sViewsWithIds.put(R.id.tvToolExtract, 4);
        sViewsWithIds.put(R.id.tvToolCut, 5);
        sViewsWithIds.put(R.id.tvToolFilter, 6);
        sViewsWithIds.put(R.id.tvToolSpeed, 7);
        sViewsWithIds.put(R.id.tvToolCrop, 8);
        sViewsWithIds.put(R.id.llMenu, 9);
        sViewsWithIds.put(R.id.tvImportLocal, 10);
        sViewsWithIds.put(R.id.tvAddFolder, 11);
        sViewsWithIds.put(R.id.ivRecord, 12);
        sViewsWithIds.put(R.id.rvRecord, 13);
        sViewsWithIds.put(R.id.tvNoRecord, 14);
        sViewsWithIds.put(R.id.tvClass, 15);
        sViewsWithIds.put(R.id.tvPlaylist, 16);
        sViewsWithIds.put(R.id.llClass, 17);
        sViewsWithIds.put(R.id.rvClass, 18);
        sViewsWithIds.put(R.id.tvNoClass, 19);
        sViewsWithIds.put(R.id.llPlaylist, 20);
        sViewsWithIds.put(R.id.rvVideo, 21);
        sViewsWithIds.put(R.id.tvNoVideo, 22);
        sViewsWithIds.put(R.id.llPlayEdit, 23);
        sViewsWithIds.put(R.id.tvPlayRename, 24);
        sViewsWithIds.put(R.id.tvPlayInfo, 25);
        sViewsWithIds.put(R.id.tvPlayShare, 26);
        sViewsWithIds.put(R.id.tvPlayDelete, 27);
    }

    /**
     * Many arguments share a type, so the compiler cannot catch two swapped TextView or
     * StkRecycleView arguments; they are forwarded by position.
     */
    public FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, EditText text,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstLinear,
            LinearLayout secondLinear, RelativeLayout firstRelative, RelativeLayout secondRelative,
            StkRecycleView firstList, StkRecycleView secondList, StkRecycleView thirdList, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
            TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText,
            TextView sixteenthText) {
        super(bindingComponent, root, text, firstImage, secondImage, thirdImage, firstLinear, secondLinear,
                firstRelative, secondRelative, firstList, secondList, thirdList, firstText, secondText, thirdText,
                fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText,
                twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class sets; any nonzero value already makes
                // hasPendingBindings return true.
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
        // Returns true whatever the id, leaving the passed value unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fixed false means field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared here; no view is read or updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
