package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the private album screen. The fields follow the ascending order of the view
 * ids and callers reach them by letter (a is the view with the smallest id); each is final and
 * set once.
 */
public abstract class ActivityAlbumPrivacyBinding extends ViewDataBinding {
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final LinearLayout e;
    public final StkRecycleView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    public ActivityAlbumPrivacyBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container a,
            ImageView b, ImageView c, ImageView d, LinearLayout e, StkRecycleView f, TextView g, TextView h,
            TextView i) {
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
    }
}
