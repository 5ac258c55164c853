package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the video speed screen. The fields follow the ascending order of the view ids
 * and callers reach them by letter (a is the view with the smallest id); each is final and set
 * once.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final StkRecycleView d;
    public final TextView e;
    public final MyFullScreen f;

    public ActivityVideoSpeedBinding(DataBindingComponent bindingComponent, View root, ImageView a, ImageView b,
            ImageView c, StkRecycleView d, TextView e, MyFullScreen f) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
