package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the audio extraction screen. The fields follow the ascending order of the
 * view ids and callers reach them by letter (a is the view with the smallest id); each is final
 * and set once.
 */
public abstract class ActivityMusicExtractBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView a;
    public final StkEvent1Container b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final MyFullScreen i;

    public ActivityMusicExtractBinding(DataBindingComponent bindingComponent, View root, ScrollClipVideoTrackView a,
            StkEvent1Container b, ImageView c, ImageView d, TextView e, TextView f, TextView g, TextView h,
            MyFullScreen i) {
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
