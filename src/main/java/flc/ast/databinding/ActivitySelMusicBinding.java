/*
 * Abstract holder for the views of a music selection screen: a container, an image view, a list
 * and a text view, each stored once in a final field by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelMusicBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView imageView;
    public final StkRecycleView recycleView;
    public final TextView textView;

    public ActivitySelMusicBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView imageView, StkRecycleView recycleView, TextView textView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so field-change
        // callbacks have nothing to watch.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.imageView = imageView;
        this.recycleView = recycleView;
        this.textView = textView;
    }
}
