/*
 * Base type for the password screen. It keeps the EditText, the back image, the forget text, six
 * dot TextViews and a tip text as public final references, each set once after ViewDataBinding is
 * built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the password screen. The fields follow the ascending order of the view ids
 * and are final, each set once in the constructor.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
    public final EditText etPassword;
    public final ImageView ivBack;
    public final TextView tvForget;
    public final TextView dot1;
    public final TextView dot2;
    public final TextView dot3;
    public final TextView dot4;
    public final TextView dot5;
    public final TextView dot6;
    public final TextView tvTip;

    /**
     * Arguments bind by position, so dot1 through dot6 must be passed in that order. Swapping two
     * of them still compiles, but each view then lands in the other's field.
     */
    public ActivityPasswordBinding(DataBindingComponent bindingComponent, View root, EditText etPassword,
            ImageView ivBack, TextView tvForget, TextView dot1, TextView dot2, TextView dot3, TextView dot4,
            TextView dot5, TextView dot6, TextView tvTip) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // Until super returns, these fields are null. A null argument is kept as it is, since
        // nothing checks it.
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.tvForget = tvForget;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.tvTip = tvTip;
    }
}
