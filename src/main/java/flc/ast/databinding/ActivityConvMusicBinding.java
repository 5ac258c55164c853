package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the music conversion screen. The fields follow the ascending order of the
 * view ids and callers reach them by letter (a is the view with the smallest id); each is final
 * and set once.
 */
public abstract class ActivityConvMusicBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final SeekBar e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;

    public ActivityConvMusicBinding(DataBindingComponent bindingComponent, View root, ImageView a, ImageView b,
            ImageView c, ImageView d, SeekBar e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k,
            TextView l) {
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
        this.l = l;
    }
}
