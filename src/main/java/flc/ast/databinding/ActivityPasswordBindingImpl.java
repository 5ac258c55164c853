/*
 * Holds the views of a password screen, including an input field and six dot labels, and keeps one
 * dirty flag. The flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under this object's lock; no view receives data from this class.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

    /**
     * Ten ids map to 1 through 10, with the six labels tvDot1 to tvDot6 at positions 3 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvForget, 1);
        sViewsWithIds.put(R.id.tvPasswordTip, 2);
        sViewsWithIds.put(R.id.tvDot1, 3);
        sViewsWithIds.put(R.id.tvDot2, 4);
        sViewsWithIds.put(R.id.tvDot3, 5);
        sViewsWithIds.put(R.id.tvDot4, 6);
        sViewsWithIds.put(R.id.tvDot5, 7);
        sViewsWithIds.put(R.id.tvDot6, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.ivPasswordBack, 10);
    }

    /**
     * Eight TextViews are passed by position alone, so keeping this order in step with the
     * superclass constructor is the only thing that ties each argument to the right parameter.
     */
    public ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView image, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText) {
        super(bindingComponent, root, editText, image, firstText, secondText, thirdText, fourthText, fifthText,
                sixthText, seventhText, eighthText);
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
        // Any id and object are accepted and true is returned without storing the value.
        return variableSet;
    }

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
