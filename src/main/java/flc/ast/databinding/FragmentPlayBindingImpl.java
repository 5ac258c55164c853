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

import stark.common.basic.view.container.StkRecycleView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * Twenty-seven view ids mapped to slots 1 to 27 in order; these positions pair with the views
     * handed to the constructor, so an id added or moved here must be matched there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362378, 1);
        sViewsWithIds.put(2131362070, 2);
        sViewsWithIds.put(2131362381, 3);
        sViewsWithIds.put(2131363662, 4);
        sViewsWithIds.put(2131363711, 5);
        sViewsWithIds.put(2131363715, 6);
        sViewsWithIds.put(2131363721, 7);
        sViewsWithIds.put(2131363710, 8);
        sViewsWithIds.put(2131363148, 9);
        sViewsWithIds.put(2131363689, 10);
        sViewsWithIds.put(2131363681, 11);
        sViewsWithIds.put(2131362379, 12);
        sViewsWithIds.put(2131363349, 13);
        sViewsWithIds.put(2131363695, 14);
        sViewsWithIds.put(2131363682, 15);
        sViewsWithIds.put(2131363690, 16);
        sViewsWithIds.put(2131363317, 17);
        sViewsWithIds.put(2131363339, 18);
        sViewsWithIds.put(2131363577, 19);
        sViewsWithIds.put(2131363320, 20);
        sViewsWithIds.put(2131363352, 21);
        sViewsWithIds.put(2131363720, 22);
        sViewsWithIds.put(2131363149, 23);
        sViewsWithIds.put(2131363687, 24);
        sViewsWithIds.put(2131363684, 25);
        sViewsWithIds.put(2131363688, 26);
        sViewsWithIds.put(2131363683, 27);
    }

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

    /**
     * Sets the single dirty bit and requests a rebind; with no variables the rebind does nothing
     * visible.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
