package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the video conversion screen. The fields follow the ascending order of the
 * view ids and callers reach them by letter (a is the view with the smallest id); each is final
 * and set once.
 */
public abstract class ActivityConvVideoBinding extends ViewDataBinding {
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final MyFullScreen k;

    public ActivityConvVideoBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container a, ImageView b,
            ImageView c, ImageView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j,
            MyFullScreen k) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
