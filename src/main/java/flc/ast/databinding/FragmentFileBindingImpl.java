package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    /**
     * Fifteen view ids mapped to slots 1 to 15; the slots are positional, so reordering ids or
     * constructor views mismatches the fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362067, 1);
        sViewsWithIds.put(2131362359, 2);
        sViewsWithIds.put(2131361985, 3);
        sViewsWithIds.put(2131363134, 4);
        sViewsWithIds.put(2131363135, 5);
        sViewsWithIds.put(2131363136, 6);
        sViewsWithIds.put(2131363137, 7);
        sViewsWithIds.put(2131363140, 8);
        sViewsWithIds.put(2131363638, 9);
        sViewsWithIds.put(2131363142, 10);
        sViewsWithIds.put(2131363643, 11);
        sViewsWithIds.put(2131363132, 12);
        sViewsWithIds.put(2131363624, 13);
        sViewsWithIds.put(2131363138, 14);
        sViewsWithIds.put(2131363631, 15);
    }

    public FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText text, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout,
            LinearLayout seventhLayout, LinearLayout eighthLayout, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, container, text, imageView, firstLayout, secondLayout, thirdLayout, fourthLayout,
                fifthLayout, sixthLayout, seventhLayout, eighthLayout, firstText, secondText, thirdText, fourthText);
    }

    /**
     * One dirty bit covers the whole layout because it has no variables; the lock keeps the write
     * ordered with the reset in executeBindings.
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
